/*
 * Lets the user either set up a security question for the app lock or answer the stored one to
 * reset a forgotten passcode, picked by the intent extra type. In setup mode the passcode passed
 * in extra info is saved with the chosen question index and answer, and the lock is turned on. In
 * check mode the typed answer is compared with the stored one and, on a match,
 * LockPasscodeActivity opens. Answers are trimmed and lowercased both when saved and when checked,
 * so the comparison ignores case and surrounding whitespace.
 */
package com.manager.money.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.analytics.AnalyticsLogger
import app.dialog.AdManager
import app.dialog.LocaleUtils
import app.dialog.ThemeHelper
import app.picker.ChooseListAdapter
import app.settings.OptionLists
import com.manager.money.App
import com.manager.money.AttrIds
import com.manager.money.DrawableResources
import com.manager.money.LayoutResources
import com.manager.money.StringIds
import com.manager.money.ViewIds
import com.manager.money.base.BaseActivity
import com.manager.money.view.QuestionSpinner
import com.manager.money.view.ToolbarView
import events.BusEvent
import java.util.Locale

class LockQuestionActivity : BaseActivity(), View.OnClickListener {

    lateinit var selectText: TextView
    lateinit var questionEdit: EditText
    lateinit var confirmButton: TextView
    lateinit var questionSpinner: QuestionSpinner
    lateinit var spinnerAdapter: ChooseListAdapter
    lateinit var errorHint: TextView

    /**
     * Stays TYPE_NONE when the intent has no type extra, which makes initView finish the screen
     * once setup is done.
     */
    var type = TYPE_NONE
    /**
     * Passcode handed over by the previous screen; setup mode dereferences it with !!, so it must
     * be present for TYPE_INIT.
     */
    var info: String? = ""
    var currentQuestion = ""
    @JvmField
    var answer = ""
    /**
     * Loaded from user preferences in initView; while it is null, check mode never accepts an
     * answer.
     */
    var correctAnswer: String? = null
    @JvmField
    var selectedIndex = 0

    override fun getResID(): Int {
        return LayoutResources.activity_lock_question
    }

    override fun initView(rootView: View) {
        // Get from intent
        val intent = intent
        if (intent != null) {
            type = intent.getIntExtra("type", TYPE_NONE)
            info = intent.getStringExtra("info")
        }

        val userPrefs = App.instance.userPrefs
        // An empty lockPassword marks a first setup rather than a reset; it picks which analytics
        // events fire.
        currentQuestion = userPrefs.lockPassword ?: ""

        val toolbar = findViewById<ToolbarView>(ViewIds.toolbar)
        toolbar.setToolbarTitle("")
        toolbar.setToolbarLayoutBackGround(0)
        toolbar.setToolbarLeftResources(DrawableResources.ic_close_grey_24dp)
        toolbar.setOnToolbarClickListener(LockQuestionToolbarListener(this))

        //index
        val indexText = findViewById<TextView>(ViewIds.toolbar_page_indicator)
        // Check mode hides the step indicator, while setup mode shows it as the last step of a
        // three step flow.
        when (type) {
            TYPE_CHECK -> {
                indexText.text = ""
                indexText.visibility = View.GONE
            }
            TYPE_INIT -> indexText.text = "3/3"
        }

        //title
        val title = findViewById<TextView>(ViewIds.lock_question_title)
        val titleDes = findViewById<TextView>(ViewIds.lock_question_title_des)
        errorHint = findViewById<TextView>(ViewIds.lock_question_error_hint)
        title.setText(StringIds.lock_questions)
        when (type) {
            TYPE_INIT -> {
                titleDes.visibility = View.GONE
                errorHint.visibility = View.GONE
                if (TextUtils.isEmpty(currentQuestion)) {
                    AnalyticsLogger.getInstance().logEvent("lock_questions_show")
                }
            }
            TYPE_CHECK -> {
                val index = App.instance.userPrefs.lockQuestionIndex
                // Check mode shows the question saved during setup, looked up by its stored index.
                titleDes.setText(OptionLists.lockQuestionIds.get(index))
                // INVISIBLE rather than GONE keeps the hint's space, so showing it after a wrong
                // answer does not shift the layout.
                errorHint.visibility = View.INVISIBLE
            }
        }


        // select question
        val spinnerContainer = findViewById<ViewGroup>(ViewIds.lock_question_select_group)
        selectText = findViewById<TextView>(ViewIds.lock_question_select_text)
        val spinnerIcon = findViewById<ImageView>(ViewIds.lock_question_select_arrow)

        // question & confirm
        questionEdit = findViewById<EditText>(ViewIds.lock_question_edt)
        confirmButton = findViewById<TextView>(ViewIds.lock_question_confirm)
        confirmButton.setOnClickListener(this)
        questionEdit.requestFocus()

        //selected
        selectText.setText(OptionLists.lockQuestionIds.get(selectedIndex))
        val userPrefs1 = App.instance.userPrefs
        correctAnswer = userPrefs1.lockQuestionAnswer
        // The adapter starts with selectedIndex marked, matching the question text set just above.
        spinnerAdapter = ChooseListAdapter(1).also { it.selected = selectedIndex }
        questionSpinner = QuestionSpinner(this)
        questionSpinner.setSelectedTextView(spinnerContainer, spinnerIcon, null)
        questionSpinner.setPopupAnchorView(spinnerContainer)
        questionSpinner.setAdapter(spinnerAdapter)
        questionSpinner.setOnItemSelectedListener(SpinnerItemSelectedListener(this, 1))
        questionEdit.addTextChangedListener(FieldTextWatcher(this, 1))
        questionEdit.setText("")
        // In check mode the question is fixed by the stored index, so the picker is hidden.
        if (type == TYPE_CHECK) {
            spinnerContainer.visibility = View.GONE
        }
        // Runs after all views are bound, so finishing here leaves no lateinit field unset if
        // other callbacks fire.
        if (type == TYPE_NONE) {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        if (v.id == ViewIds.lock_question_confirm) {
            when (type) {
                TYPE_INIT -> {
                    // Throws if info was missing from the intent.
                    App.instance.userPrefs.lockPassword = info!!
                    App.instance.userPrefs.lockQuestionIndex = selectedIndex
                    App.instance.userPrefs.lockQuestionAnswer =
                        answer.trim { it <= ' ' }.lowercase(Locale.getDefault())
                    App.instance.userPrefs.lockOn = true
                    AdManager.showToast(StringIds.lock_finished)
                    finish()
                    // currentQuestion was captured before lockPassword was overwritten above, so
                    // an empty value still marks this as a first setup.
                    if (TextUtils.isEmpty(currentQuestion)) {
                        AnalyticsLogger.getInstance().logEvent("lock_success")
                    } else {
                        AnalyticsLogger.getInstance().logEvent("lock_reset_success")
                    }
                }
                TYPE_CHECK -> {
                    // The typed answer gets the same normalization as at setup, so "REX " matches
                    // a stored "rex".
                    if (answer != null && correctAnswer != null && correctAnswer.equals(
                            answer.trim { it <= ' ' }.lowercase(Locale.getDefault())
                        )
                    ) {
                        val i = Intent(this, LockPasscodeActivity::class.java)
                        i.putExtra("type", 2)
                        startActivity(i)
                        // Finishing after the hand-off keeps back navigation from returning to
                        // this question screen.
                        finish()
                    } else {
                        // A wrong answer leaves the user on this screen with the hint shown.
                        errorHint.visibility = View.VISIBLE
                        LocaleUtils.onInputError()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onEvent(event: BusEvent) {

    }

    override fun getThemeAccentColor(): Int {
        return ThemeHelper.resolveThemeAttribute(this, AttrIds.theme_background)
    }

    override fun showLock(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val TYPE_NONE = -1
        const val TYPE_INIT = 0

        //Verify the answer which you had provided before
        const val TYPE_CHECK = 1
        const val PASSCODE_MAX = 4
    }
}
