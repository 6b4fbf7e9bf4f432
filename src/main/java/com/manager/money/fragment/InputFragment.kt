/*
 * Edits one money transaction on a form with rows for amount, category, payment accounts, date,
 * recurrence and note, all backed by the fragment's own copy of a Trans. The host passes data in
 * through setInitData and the on...Changed overrides, which update the copy and redraw the
 * matching row. Most taps in onClick go back out through actionCallback, so the host decides which
 * values return to the form. The form shows stored values only if setInitData ran before initView.
 * trySave checks the required fields, writes type, category and accounts onto the caller's Trans
 * and queues that Trans on the app's executor. Bus events mark the data as stale, and the form
 * reloads it on resume or when it is shown again.
 */
package com.manager.money.fragment

import app.picker.SettingListAdapter
import app.analytics.AnalyticsLogger
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.core.content.FileProvider
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.AppInstance
import callback.InputFragmentCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.internal.ads.ScreenResultRunnable
import androidx.core.widget.doAfterTextChanged
import com.manager.money.App
import com.manager.money.DimenIds
import com.manager.money.LayoutResources
import com.manager.money.MoneyDataManager
import com.manager.money.StringIds
import com.manager.money.ViewIds
import com.manager.money.activity.AccountManagerActivity
import com.manager.money.activity.CategoryManagerActivity
import com.manager.money.base.BaseActivity
import com.manager.money.base.BaseInputFragment
import com.manager.money.model.Account
import com.manager.money.model.Category
import com.manager.money.model.Trans
import com.manager.money.view.AutoSizeTextView
import com.manager.money.view.ChooseAccountDialog
import com.manager.money.view.ChooseCategoryDialog
import com.manager.money.view.CustomDialog
import app.settings.OptionLists
import app.report.DatePickCallback
import app.dialog.DialogCallback2
import app.dialog.PopupCallbacks
import app.dialog.StringCallback
import events.BusEvent
import app.report.InputDismissListener
import callbacks.DismissListener
import app.report.ChooseCategoryListener
import app.report.FocusListener
import app.report.ChooseAccountListener
import permission.PermissionHelper
import callback.PermissionCallback
import permission.PermissionAction
import callback.SelectionCallback
import dialog.AlertBuilder
import app.dialog.DefaultData
import app.dialog.RecurrenceClickListener
import app.dialog.AdManager as Utils
import java.io.File
import java.util.Calendar
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * The type value 0, 1 or 2 decides which rows are visible and which fields trySave requires. The
 * analytics event names pair these values with expense, income and transfer.
 */
class InputFragment : BaseInputFragment(), View.OnClickListener {

    /**
     * Set from the "type" argument in initView. A value of 2 hides the category row and shows the
     * pay-to row. Category lookups use primaryCategories when the value is 0 and
     * secondaryCategories for any other value.
     */
    @JvmField
    var type = 0

    private var amountGroup: View? = null
    private var amountText: AutoSizeTextView? = null
    private var amountCalculatorText: TextView? = null
    private var amountBottomLine: View? = null
    private var dateText: TextView? = null

    private var categoryFirstImg: ImageView? = null
    private var categoryFirstText: TextView? = null
    private var categorySecondImg: ImageView? = null
    private var categorySecondText: TextView? = null
    private var categoryDivider: View? = null

    private var paymentFromImg: ImageView? = null
    private var paymentFromText: TextView? = null
    private var paymentToImg: ImageView? = null
    private var paymentToText: TextView? = null
    private var loopText: TextView? = null
    private var noteEdit: EditText? = null
    private var noteCamera: View? = null
    private var noteImgGroup: View? = null
    private var noteImg: ImageView? = null

    /**
     * Held while the chooser is open so that refreshIfNeeded can tell it the category data
     * changed.
     */
    @JvmField
    var categoryDialog: ChooseCategoryDialog? = null
    /**
     * Both account choosers set this back to null when dismissed, so refreshIfNeeded only notifies
     * a dialog that is still open.
     */
    @JvmField
    var accountDialog: ChooseAccountDialog? = null
    /**
     * A hint shown over the category row. It stays only while transSaveCount is 0 and type is not
     * 2, and it is hidden once the category row is tapped.
     */
    private var bubbleBg: View? = null

    /**
     * The fragment's working copy of the transaction. Every update...View method reads this copy,
     * and trySave requires it to be non-null.
     */
    @JvmField
    var trans: Trans? = null

    /**
     * The host's receiver for form actions. Date, recurrence, pay-to and note changes go through
     * it, not straight to this fragment's setters.
     */
    @JvmField
    var actionCallback: InputFragmentCallback? = null

    /**
     * Stored by setInitData alongside the copied transaction.
     */
    private var editMode = false
    private var startTime: Long = 0

    /**
     * Both the already-granted and newly-granted outcomes open the gallery picker, while a denial
     * does nothing. The host activity must be a BaseActivity, or the cast fails.
     */
    fun checkStoragePermission() {
        if (activity != null) {
            (activity as BaseActivity?)!!.checkPhotoPermission(object : PermissionCallback {
                override fun onAlreadyGranted() = pickImage()
                override fun onGranted() = pickImage()
                override fun onDenied() {}
            })
        }
    }

    /**
     * The camera opens only when the CAMERA grant result is PERMISSION_GRANTED. Any other result
     * ends without action.
     */
    fun checkCameraPermission() {
        if (activity != null) {
            PermissionHelper.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CAMERA),
                object : PermissionAction() {
                    override fun onResult(grantResult: Int, permission: String?): Boolean {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) takePhoto()
                        return true
                    }
                },
            )
        }
    }

    override fun getResID(): Int {
        return LayoutResources.fragment_input
    }

    /**
     * Continue and save share the same validation and hand-off in trySave.
     */
    override fun onContinueClicked(trans: Trans?): Boolean {
        return trySave(trans)
    }

    override fun onSaveClicked(trans: Trans?): Boolean {
        return trySave(trans)
    }

    /**
     * Exposes the fragment's type to the base class and to the host.
     */
    override fun getType(): Int {
        return this.type
    }

    override fun setInitData(editMode: Boolean, trans: Trans?) {
        // The fragment keeps the value returned by copy(), not the caller's reference. trySave
        // later writes type, category and accounts onto the Trans it is handed.
        this.trans = trans?.copy()
        this.editMode = editMode
    }

    override fun setOnActionCallback(callback: InputFragmentCallback) {
        actionCallback = callback
    }

    /**
     * Marks whether the amount is the active input by changing the underline's opacity and height:
     * 1 and 3dp when active, 0.3 and 1dp when not. Nothing happens before initView has found the
     * underline.
     */
    override fun onInputHighlightChange(highlight: Boolean) {
        amountBottomLine?.let { line ->
            val p: ViewGroup.LayoutParams = line.layoutParams
            if (highlight) {
                amountBottomLine!!.alpha = 1f
                p.height = App.instance.resources.getDimensionPixelOffset(DimenIds.size_3dp)
            } else {
                amountBottomLine!!.alpha = 0.3f
                p.height = App.instance.resources.getDimensionPixelOffset(DimenIds.size_1dp)
            }
            // Assigning the params back is what makes the new height take effect on screen.
            // Changing the height field alone does not.
            amountBottomLine!!.layoutParams = p
        }
    }

    /**
     * The display number goes into the auto-sizing amount view, and the pending formula text goes
     * into the calculator line above it.
     */
    override fun onDightChange(number: String?, formula: String?) {
        amountText?.let { c ->
            c.setStringText(number)
        }

        amountCalculatorText?.let { e ->
            e.text = formula
        }
    }

    /**
     * The date is stored on the copy only when one exists, but the date row is redrawn either way.
     * updateDateView does nothing itself when there is no copy.
     */
    override fun onDateChanged(date: Long) {
        trans?.let { trans ->
            trans.createDate = date
        }

        updateDateView()
    }

    /**
     * The recurrence code arrives as an Int and is stored widened to the Long field, then the
     * recurrence label is refreshed from it.
     */
    override fun onLoopChanged(auto: Int) {
        trans?.let { trans ->
            trans.loop = auto.toLong()
        }

        updateLoopView()
    }

    /**
     * Setting the text fires the note watcher registered in initView, which reports the text back
     * to actionCallback. Focus is then cleared from the note field.
     */
    override fun onNoteChanged(note: String?) {
        noteEdit?.let { edit ->
            edit.setText(note)
            edit.clearFocus()
        }
    }

    /**
     * Only a non-null image path is handled. A null path leaves the current image views as they
     * are, and closing the image is done through onNoteImgClosed.
     */
    override fun onNoteImgChanged(img: String?) {
        if (activity != null) {
            noteImg?.let { im ->
                if (img != null) {
                    noteImgGroup!!.visibility = View.VISIBLE
                    // INVISIBLE keeps the camera button's space in the layout while the thumbnail
                    // is shown. onNoteImgClosed instead uses GONE on the image group.
                    noteCamera!!.visibility = View.INVISIBLE

                    val fragmentActivity = activity
                    // Glide is tied to the host activity here, so the load follows that activity's
                    // lifecycle. CenterCrop fills the thumbnail bounds.
                    Glide.with(fragmentActivity!!).load(img)
                        .apply(RequestOptions().transform(CenterCrop()))
                        .into(im)
                }
            }
        }
    }

    /**
     * Both views must be bound, which happens in initView. Otherwise neither visibility changes.
     */
    override fun onNoteImgClosed() {
        noteImgGroup?.let { g ->
            noteCamera?.let { c ->
                g.visibility = View.GONE
                c.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The id is matched against account createTime values in updatePayFromView. An id of 0 or an
     * unknown id shows the no-account text.
     */
    override fun onPayFromChanged(id: Long) {
        trans?.payFrom = id

        updatePayFromView(id)
    }

    override fun onPayToChanged(id: Long) {
        trans?.let { trans ->
            trans.payTo = id
        }

        updatePayToView(id)
    }

    /**
     * Binds every row, fills it from the copied transaction and wires clicks to onClick. type is
     * read from the arguments first because the visibility checks below depend on it.
     */
    override fun initView(v: View) {
        v.findViewById<View>(ViewIds.input_group)!!.setOnClickListener(this)

        if (arguments != null) {
            // The default is 0 when the key is absent. newInstance always writes the key.
            this.type = requireArguments().getInt("type", 0)
        }

        amountGroup = v.findViewById(ViewIds.input_amount_group)
        val currencyText = v.findViewById<TextView>(ViewIds.input_amount_currency)!!
        amountText = v.findViewById<AutoSizeTextView>(ViewIds.input_amount)
        amountCalculatorText = v.findViewById<View>(ViewIds.input_amount_calculator) as TextView
        amountBottomLine = v.findViewById(ViewIds.input_amount_bottom_line)
        amountGroup!!.setOnClickListener(this)

        amountGroup!!.onFocusChangeListener =
            FocusListener(this, 0)
        // Calls the new focus listener once as if the amount group had gained focus, so the form
        // opens with the amount as the active input.
        amountGroup!!.onFocusChangeListener.onFocusChange(amountGroup, true)
        currencyText.text = MoneyDataManager.getInstance().currentLedger.currencySymbol

        // A zero amount is shown as the literal "0", not as the formatted form of 0.0.
        trans?.let { ts ->
            if (ts.amount == 0.0) {
                amountText!!.setStringText("0")
            } else {
                amountText!!.setStringText(Utils.formatDouble(ts.amount))
            }
        }

        val categoryGroup = v.findViewById<View>(ViewIds.input_category_group)!!
        val categoryClick = v.findViewById<View>(ViewIds.input_category_click)!!
        categoryFirstImg = v.findViewById(ViewIds.input_category_first_img)
        categoryFirstText = v.findViewById(ViewIds.input_category_first_text)
        categoryDivider = v.findViewById(ViewIds.input_category_divider)
        categorySecondImg = v.findViewById(ViewIds.input_category_second_img)
        categorySecondText = v.findViewById(ViewIds.input_category_second_text)
        bubbleBg = v.findViewById<View>(ViewIds.bubble_bg)
        // The hint starts visible and is then hidden by either check below. It stays only for a
        // non-transfer type while transSaveCount is still 0.
        bubbleBg!!.visibility = View.VISIBLE

        categoryClick.setOnClickListener(this)

        if (App.instance.userPrefs.transSaveCount > 0) {
            bubbleBg!!.visibility = View.GONE
        }

        if (this.type == 2) {
            categoryGroup.visibility = View.GONE
            bubbleBg!!.visibility = View.GONE
        }

        // Runs after the category views are bound, because initCategory ends by drawing the
        // category row.
        initCategory()

        val payFromGroup = v.findViewById<View>(ViewIds.input_payment_from_group)
        val payFromClick = v.findViewById<View>(ViewIds.input_payment_from_click)!!
        val payFromTitle = v.findViewById<TextView>(ViewIds.input_payment_from_title)!!
        paymentFromImg = v.findViewById(ViewIds.input_payment_from_img)
        paymentFromText = v.findViewById(ViewIds.input_payment_from_text)
        payFromClick.setOnClickListener(this)

        // Transfers use a different label for the from-account row. The other types keep the label
        // from the layout.
        if (this.type == 2) {
            payFromTitle.setText(StringIds.input_pay_from)
        }

        trans?.let { ts ->
            updatePayFromView(ts.payFrom)
        }

        val payToGroup = v.findViewById<View>(ViewIds.input_payment_to_group)!!
        val payToClick = v.findViewById<View>(ViewIds.input_payment_to_click)!!
        paymentToImg = v.findViewById(ViewIds.input_payment_to_img)
        paymentToText = v.findViewById(ViewIds.input_payment_to_text)
        payToClick.setOnClickListener(this)

        // Only type 2 needs a destination account, so other types hide the whole pay-to row.
        if (this.type != 2) {
            payToGroup.visibility = View.GONE
        }

        trans?.let { ts ->
            updatePayToView(ts.payTo)
        }

        val dateGroup = v.findViewById<View>(ViewIds.input_date_group)
        val dateClick = v.findViewById<View>(ViewIds.input_date_click)!!
        dateText = v.findViewById<View>(ViewIds.input_date_text) as TextView?
        dateClick.setOnClickListener(this)
        updateDateView()

        val loopGroup = v.findViewById<View>(ViewIds.input_loop_group)
        val loopClick = v.findViewById<View>(ViewIds.input_loop_click)!!
        loopText = v.findViewById<View>(ViewIds.input_loop_text) as TextView?
        loopClick.setOnClickListener(this)
        updateLoopView()

        val noteGroup = v.findViewById<View>(ViewIds.input_note_group)
        noteEdit = v.findViewById<EditText>(ViewIds.input_note_text)
        noteCamera = v.findViewById(ViewIds.input_note_camera)
        noteImgGroup = v.findViewById(ViewIds.input_note_img_group)
        noteImg = v.findViewById<ImageView>(ViewIds.input_note_img)
        val noteImgClose = v.findViewById<View>(ViewIds.input_note_img_close)!!
        noteCamera!!.setOnClickListener(this)
        noteImgGroup!!.setOnClickListener(this)
        noteImgClose.setOnClickListener(this)

        noteEdit!!.clearFocus()
        noteEdit!!.onFocusChangeListener =
            FocusListener(this, 1)
        // The watcher is registered before the setText calls below, so the initial note text is
        // also reported to actionCallback once.
        noteEdit!!.doAfterTextChanged { actionCallback?.onNoteChanged(type, it.toString()) }

        // A null or empty note clears the field, so the field never keeps text from the layout.
        if (trans == null || TextUtils.isEmpty(trans!!.note)) {
            noteEdit!!.setText("")
        } else {
            noteEdit!!.setText(trans!!.note)
        }
        // Routes the stored image path through the same show and close handlers that the host uses
        // later.
        if (trans == null || TextUtils.isEmpty(trans!!.noteImg)) {
            onNoteImgClosed()
        } else {
            onNoteImgChanged(trans!!.noteImg)
        }
        startTime = System.currentTimeMillis()
    }

    /**
     * Finds the account whose createTime equals id with a linear scan that stops at the first
     * match. A matching account shows its name and icon at full opacity. An id of 0 or an unknown
     * id hides the icon and shows the no-account text at half opacity.
     */
    fun updatePayToView(id: Long) {
        paymentToImg?.let { i ->
            paymentToText?.let { t ->
                var targetAccount: Account? = null
                for (a in MoneyDataManager.getInstance().accounts) {
                    if (a.createTime == id) {
                        targetAccount = a
                        break
                    }
                }

                if (targetAccount != null) {
                    i.visibility = View.VISIBLE
                    t.text = targetAccount.name
                    t.alpha = 1f
                    Glide.with(App.instance)
                        .load(DefaultData.loadDrawable(App.instance, targetAccount.icon))
                        .into(i)
                } else {
                    i.visibility = View.GONE
                    t.setText(StringIds.no_account)
                    t.alpha = 0.5f
                }
            }
        }
    }

    /**
     * Same lookup and display rules as updatePayToView, applied to the from-account row.
     */
    fun updatePayFromView(id: Long) {
        paymentFromImg?.let { i ->
            paymentFromText?.let { t ->
                var targetAccount: Account? = null
                for (a in MoneyDataManager.getInstance().accounts) {
                    if (a.createTime == id) {
                        targetAccount = a
                        break
                    }
                }

                if (targetAccount != null) {
                    i.visibility = View.VISIBLE
                    t.text = targetAccount.name
                    t.alpha = 1f
                    Glide.with(App.instance)
                        .load(DefaultData.loadDrawable(App.instance, targetAccount.icon))
                        .into(i)
                } else {
                    i.visibility = View.GONE
                    t.setText(StringIds.no_account)
                    t.alpha = 0.5f
                }
            }
        }
    }

    /**
     * Maps the stored loop code to a string resource through MoneyDataManager.loopTypeResId and
     * shows that string.
     */
    fun updateLoopView() {
        trans?.let { te ->
            loopText?.let { loopView ->
                loopView.setText(MoneyDataManager.loopTypeResId(te.loop.toInt()))
            }
        }
    }

    /**
     * Shows the weekday name followed by the formatted date of createDate. dateText must already
     * be bound by initView.
     */
    fun updateDateView() {
        trans?.let { text ->
            val date = Utils.formatDate(text.createDate)
            val weekDayNames = OptionLists.calendarWeekIds
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = text.createDate
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
            // gives an index from 0 to 6 into calendarWeekIds. For a Sunday the index is 0.
            val dayOfWeek = weekDayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]
            val week = App.instance.resources.getString(dayOfWeek)
            dateText!!.text = "$week $date"
        }
    }

    /**
     * Draws the chosen category. A top-level category appears alone in the first slot. A
     * sub-category shows its parent in the first slot and itself in the second slot, after the
     * divider.
     */
    fun updateCategoryView() {
        trans?.let { text ->
            val categories: List<Category>
            if (type == 0) {
                categories = MoneyDataManager.getInstance().primaryCategories
            } else {
                categories = MoneyDataManager.getInstance().secondaryCategories
            }

            // After the lookups, uLevel1 holds the category matched by id and category holds its
            // top-level parent, or uLevel1 itself when it is already top level.
            var category: Category?
            var uLevel1: Category? = null
            for (c in categories) {
                if (c.createTime == text.category) {
                    uLevel1 = c
                    break
                }
            }

            category = uLevel1

            // A category is top level when level1Id equals its own createTime. For example, a
            // category with createTime 20 and level1Id 10 makes the loop search for createTime 10.
            // If no category has that id, category stays null and the row shows no-category.
            if (uLevel1 != null) {
                if (uLevel1.level1Id != uLevel1.createTime) {
                    category = null
                    for (c in categories) {
                        if (uLevel1.level1Id == c.createTime) {
                            category = c
                            break
                        }
                    }
                }
            }

            categoryFirstImg?.let { im1 ->
                categorySecondImg?.let { im2 ->
                    categoryDivider?.let { div ->
                        categoryFirstText?.let { t1 ->
                            categorySecondText?.let { t2 ->
                                if (category != null) {
                                    Glide.with(App.instance)
                                        .load(DefaultData.loadDrawable(App.instance, category!!.icon))
                                        .into(im1)
                                    t1.text = category!!.name
                                    t1.alpha = 1f
                                    im1.visibility = View.VISIBLE

                                    // Compares by reference: a different object means a parent was
                                    // found for a sub-category, which is the case that needs the
                                    // second slot.
                                    if (category !== uLevel1) {
                                        div.visibility = View.VISIBLE
                                        im2.visibility = View.VISIBLE
                                        t2.visibility = View.VISIBLE

                                        Glide.with(App.instance)
                                            .load(
                                                DefaultData.loadDrawable(
                                                    App.instance,
                                                    uLevel1!!.icon,
                                                ),
                                            )
                                            .into(im2)
                                        t2.text = uLevel1.name
                                    } else {
                                        div.visibility = View.GONE
                                        im2.visibility = View.GONE
                                        t2.visibility = View.GONE
                                    }
                                } else {
                                    // Reached when no category matches the id or the parent is
                                    // missing. Every icon and the second slot are hidden.
                                    t1.setText(StringIds.no_category)
                                    t1.alpha = 0.5f
                                    im1.visibility = View.GONE
                                    div.visibility = View.GONE
                                    im2.visibility = View.GONE
                                    t2.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every click first drops focus from the note field and hides the soft keyboard. It then tells
     * the host whether the calculator should show, and finally handles the tapped row.
     */
    override fun onClick(v: View) {
        val id = v.id

        noteEdit?.let { edit ->
            edit.clearFocus()
            val imm = v.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }

        // Only a tap on the amount group shows the calculator. A tap on any other view wired to
        // this listener hides it.
        if (id == ViewIds.input_amount_group) {
            actionCallback?.let { callback ->
                callback.onCalculatorShow(true)
            }

            val t = this.type
            if (t == 0) {
                AnalyticsLogger.getInstance().logEvent("trans_expense_amount")
            } else if (t == 1) {
                AnalyticsLogger.getInstance().logEvent("trans_income_amount")
            } else {
                AnalyticsLogger.getInstance().logEvent("trans_transfer_amount")
            }
        } else {
            actionCallback?.let { callback ->
                callback.onCalculatorShow(false)
            }
        }

        when (id) {
            ViewIds.input_category_click -> {
                // Each branch that opens a dialog or activity needs the host activity, so it
                // returns early without one.
                if (activity == null) return

                bubbleBg?.let { bb ->
                    bb.visibility = View.GONE
                }

                if (type == 0) {
                    AnalyticsLogger.getInstance().logEvent("trans_expense_category")
                } else if (type == 1) {
                    AnalyticsLogger.getInstance().logEvent("trans_income_category")
                }

                // A transaction with no category goes straight to the category manager instead of
                // the chooser. The chooser also opens only while at least one category has a
                // status other than -1.
                trans?.let { te ->
                    if (te.category == 0L) {
                        CategoryManagerActivity.launchActivity(getActivity(), type)
                    } else {
                        val categories: List<Category>
                        if (type == 0) {
                            categories = MoneyDataManager.getInstance().primaryCategories
                        } else {
                            categories = MoneyDataManager.getInstance().secondaryCategories
                        }

                        var categoryExist = false
                        for (i in categories.indices) {
                            val cat = categories[i]
                            if (cat.status != -1) {
                                categoryExist = true
                                break
                            }
                        }

                        if (!categoryExist) {
                            CategoryManagerActivity.launchActivity(getActivity(), type)
                            return
                        }

                        // A new chooser is built for each tap and kept in the field for
                        // refreshIfNeeded. Its dismissal is handled by InputDismissListener.
                        categoryDialog = ChooseCategoryDialog(
                            requireActivity(),
                        )
                        categoryDialog!!.setCategoryId(te.category)
                        categoryDialog!!.setType(type)
                        categoryDialog!!.setOnActionListener(ChooseCategoryListener(this))
                        categoryDialog!!.setOnDismissListener(InputDismissListener(this))
                        categoryDialog!!.show()
                    }
                }
            }
            ViewIds.input_payment_from_click -> {
                if (activity == null) return

                if (type == 0) {
                    AnalyticsLogger.getInstance().logEvent("trans_expense_account")
                } else if (type == 1) {
                    AnalyticsLogger.getInstance().logEvent("trans_income_account")
                } else {
                    AnalyticsLogger.getInstance().logEvent("trans_transfer_from")
                }

                // Same gating as the category row: no from-account, or no account with a status
                // other than -1, opens the account manager. Otherwise the chooser opens for the
                // from side.
                trans?.let { te ->
                    if (te.payFrom == 0L) {
                        AccountManagerActivity.launchActivity(activity)
                    } else {
                        val accounts =
                            MoneyDataManager.getInstance().accounts

                        var accountExist = false
                        for (i in accounts.indices) {
                            val account = accounts[i]
                            if (account.status != -1) {
                                accountExist = true
                                break
                            }
                        }

                        if (!accountExist) {
                            AccountManagerActivity.launchActivity(activity)
                            return
                        }

                        accountDialog = ChooseAccountDialog(
                            requireActivity(),
                        )
                        accountDialog!!.setTrans(te)
                        // Pay type 0 marks the from side. Its selection returns through
                        // ChooseAccountListener, while the pay-to chooser below uses pay type 1.
                        accountDialog!!.setPayType(0)
                        accountDialog!!.setOnActionListener(ChooseAccountListener(this))
                        accountDialog!!.setOnDismissListener { accountDialog = null }
                        accountDialog!!.show()
                    }
                }
            }
            ViewIds.input_payment_to_click -> {
                if (activity == null) return

                if (type == 2) {
                    AnalyticsLogger.getInstance().logEvent("trans_transfer_to")
                }

                trans?.let { te ->
                    if (te.payTo == 0L) {
                        AccountManagerActivity.launchActivity(activity)
                    } else {
                        val accounts =
                            MoneyDataManager.getInstance().accounts

                        var accountExist = false
                        for (i in accounts.indices) {
                            val account = accounts[i]
                            if (account.status != -1) {
                                accountExist = true
                                break
                            }
                        }

                        if (!accountExist) {
                            AccountManagerActivity.launchActivity(activity)
                            return
                        }

                        accountDialog = ChooseAccountDialog(
                            requireActivity(),
                        )
                        accountDialog!!.setTrans(te)
                        accountDialog!!.setPayType(1)
                        // The selected id is sent to the host, not applied here. The row updates
                        // only if the host calls onPayToChanged on this fragment.
                        accountDialog!!.setOnActionListener { actionCallback?.onPayToChanged(it) }
                        accountDialog!!.setOnDismissListener { accountDialog = null }
                        accountDialog!!.show()
                    }
                }
            }
            ViewIds.input_date_click -> {
                if (type == 0) {
                    AnalyticsLogger.getInstance().logEvent("trans_expense_date")
                } else if (type == 1) {
                    AnalyticsLogger.getInstance().logEvent("trans_income_date")
                } else {
                    AnalyticsLogger.getInstance().logEvent("trans_transfer_date")
                }

                // The picker opens on the current createDate. The chosen year, month and day are
                // turned into millis by Utils.toMillis and passed to the host through
                // onDateChanged.
                trans?.let { trans2 ->
                    val fm = getFragmentManager()
                    val createDate = trans2.createDate
                    val callback = DatePickCallback { y, m, d -> actionCallback?.onDateChanged(Utils.toMillis(y, m, d)) }
                    val fragment = DatePickerFragment.newInstance(createDate, 0L)
                    fragment.setOnDateSetCallback(callback)
                    fragment.show(fm!!, "create")
                }
            }
            ViewIds.input_loop_click -> {
                AnalyticsLogger.getInstance().logEvent("trans_recurrence")
                val fragmentActivity = getActivity()
                val te = trans
                // The recurrence choice arrives as a string. A null or non-numeric value becomes
                // loop code 0.
                val loopCallback = StringCallback { actionCallback?.onLoopChanged(it?.toIntOrNull() ?: 0) }
                if (fragmentActivity != null) {
                    val dialogView = LayoutInflater.from(fragmentActivity)
                        .inflate(LayoutResources.dialog_recyclerview, null, false)
                    val recyclerView = dialogView.findViewById<RecyclerView>(ViewIds.dialog_rv)!!
                    val okView: View = dialogView.findViewById<TextView>(ViewIds.dialog_ok)!!
                    val layoutParams = recyclerView.layoutParams
                    layoutParams.height = AppInstance.get().resources
                        .getDimensionPixelOffset(DimenIds.size_280dp)
                    // With no transaction copy, the dialog opens on the row for loop code 0.
                    val loop: Int? = te?.loop?.toInt()
                    val loopValue = loop ?: 0
                    val adapter = SettingListAdapter(3)
                    adapter.selectedPosition = 0
                    val selected = Ref.IntRef()
                    // row of the stored loop value in the recurrence list
                    val position = when (loopValue) {
                        1 -> 1
                        2 -> 2
                        3 -> 5
                        4 -> 6
                        5 -> 3
                        6 -> 4
                        7 -> 7
                        8 -> 8
                        9 -> 9
                        10 -> 10
                        else -> 0
                    }
                    // The selection starts on the row for the stored loop code. The IntRef is
                    // shared by the adapter's SelectionCallback and the OK listener, so OK reads
                    // whichever row was tapped last.
                    selected.element = position
                    adapter.selectedPosition = position
                    adapter.selectionRef = SelectionCallback(3, selected)
                    val manager = LinearLayoutManager(AppInstance.get(), 1, false)
                    recyclerView.isNestedScrollingEnabled = true
                    recyclerView.adapter = adapter
                    recyclerView.layoutManager = manager
                    recyclerView.itemAnimator = null
                    // The dialog is built and shown before the OK listener is attached, so
                    // RecurrenceClickListener receives the dialog that is already shown.
                    val dialog = CustomDialog.Builder(fragmentActivity)
                        .setTitle(AppInstance.get().resources.getString(StringIds.input_loop))
                        .setCanceledOnTouchOutside(true).setView(dialogView).create().show()
                    okView.setOnClickListener(
                        RecurrenceClickListener(selected, fragmentActivity, loopCallback, dialog),
                    )
                }
            }
            ViewIds.input_note_camera -> {
                if (type == 0) {
                    AnalyticsLogger.getInstance().logEvent("trans_expense_note_pic")
                } else if (type == 1) {
                    AnalyticsLogger.getInstance().logEvent("trans_income_note_pic")
                } else {
                    AnalyticsLogger.getInstance().logEvent("trans_transfer_note_pic")
                }

                if (activity == null) return
                // Opens a two-choice popup anchored to the tapped camera button.
                Utils.showPopupWindow(
                    activity,
                    LayoutResources.popupwindow_item_camera,
                    ViewIds.itemLinearLayoutPhoto,
                    ViewIds.itemLinearLayoutCamera,
                    v,
                    object : PopupCallbacks {
                        // The cancel callback leads to the gallery path through the storage check,
                        // and the confirm callback leads to the camera path.
                        override fun onCancel() = checkStoragePermission()
                        override fun onConfirm() = checkCameraPermission()
                    },
                )
            }
            // Taps on the thumbnail and on its close button are only forwarded to the host.
            ViewIds.input_note_img_group -> {
                actionCallback?.let { callback ->
                    callback.onNoteImgViewClicked()
                }
            }
            ViewIds.input_note_img_close -> {
                actionCallback?.let { callback ->
                    callback.onNoteImgClosed()
                }
            }
        }
    }

    /**
     * Set by onEvent and consumed by refreshIfNeeded, so several events while hidden cause only
     * one reload.
     */
    private var needsRefresh = false

    /**
     * Called from onResume and when the fragment becomes visible. It does work only after a
     * data-change event arrived.
     */
    fun refreshIfNeeded() {
        if (needsRefresh) {
            // Cleared before the reload so that a reload does not run twice.
            needsRefresh = false

            // Only an empty selection gets a new default. A category already chosen is kept even
            // if the data changed.
            if (trans != null && trans!!.category == 0L) {
                initCategory()
            }

            // initAccount also fills just the empty side. An account already chosen stays as it
            // is.
            if (trans != null && (trans!!.payFrom == 0L || trans!!.payTo == 0L)) {
                initAccount()
            }

            if (categoryDialog != null) {
                categoryDialog!!.notifyDataChanged()
            }

            if (accountDialog != null) {
                accountDialog!!.notifyDataChanged()
            }
        }
    }

    public override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Validation reads the fragment's own copy, not t, and the copy must be non-null or the !!
     * throws. Returns false after showing a prompt to create the missing data, or true once t has
     * been updated and queued.
     */
    fun trySave(t: Trans?): Boolean {
        // Every type except 2 needs a category. The positive button closes the prompt and opens
        // the category manager for this type.
        if (type != 2 && trans!!.category == 0L) {
            val activity = getActivity()
            val saveNeedCategory = StringIds.dialog_save_need_category
            val addCategory = StringIds.dialog_create
            val cancel = StringIds.global_cancel
            val l = Runnable { CategoryManagerActivity.launchActivity(activity, type) }
            if (activity != null) {
                val builder =
                    AlertBuilder(activity)
                builder.setMessage(null as String?, saveNeedCategory)
                builder.setPositiveButton(
                    addCategory,
                    null as String?,
                    true,
                    DialogCallback2 { it.dismiss(); l.run() },
                )
                builder.setNegativeButton(
                    cancel,
                    null as String?,
                    DismissListener(17),
                )
                builder.dialog.show()
            }
            return false
        }

        // Every type needs a from-account, and type 2 also needs a to-account. For example, a type
        // 2 transaction with payFrom 5 and payTo 0 is rejected here.
        if (trans!!.payFrom == 0L || (type == 2 && trans!!.payTo == 0L)) {
            val activity = getActivity()
            val saveNeedAccount = StringIds.dialog_save_need_account
            val addAccount = StringIds.dialog_create
            val cancel = StringIds.global_cancel
            val k = Runnable { AccountManagerActivity.launchActivity(activity) }
            if (activity != null) {
                val builder =
                    AlertBuilder(activity)
                builder.setMessage(null as String?, saveNeedAccount)
                builder.setPositiveButton(
                    addAccount,
                    null as String?,
                    true,
                    DialogCallback2 { it.dismiss(); k.run() },
                )
                builder.setNegativeButton(
                    cancel,
                    null as String?,
                    DismissListener(17),
                )
                builder.dialog.show()
            }
            return false
        }

        // Type, category and the accounts (initAccount fills them on this fragment's copy) are
        // written from this fragment onto the Trans passed in. The other fields of t are not
        // touched here.
        t?.let { tt ->
            tt.type = type
            tt.category = trans!!.category
            tt.payFrom = trans!!.payFrom
            tt.payTo = trans!!.payTo
        }

        val preference = App.instance.userPrefs
        // The prompt event is posted only while fivestarClicked is false.
        if (!preference.fivestarClicked) {
            val saveCount = App.instance.userPrefs.transSaveCount
            // This local shadows the fragment's type field until the end of the if block. It holds
            // userPrefs.randomType, not the transaction type.
            val type = App.instance.userPrefs.randomType

            // For randomType 0 any save count of 0 or more passes. For randomType 1 the count must
            // be at least 4, so a count of 3 posts nothing and a count of 4 posts the event.
            if (saveCount >= 0 && type == 0 ||
                saveCount >= 4 && type == 1
            ) {
                events.BusEvent.post(202, null, null)
            }
        }

        // The Trans is handed to the cached executor, so that work runs on an executor thread.
        // This method returns true without waiting for it.
        App.instance.cachedExecutor.execute(ScreenResultRunnable(this, t, false, 27))

        return true
    }

    /**
     * Set to -1 before any picker is opened. takePhoto sets it to imagePickMode (1), and pickImage
     * sets it to 2.
     */
    private var pickMode = -1
    private val transferType = 2
    private val imagePickMode = 1
    /**
     * The camera's output target. It is set by takePhoto and read back in onActivityResult.
     */
    var imageUri: Uri? = null

    fun pickImage() {
        pickMode = 2
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // Request code 161 is matched in onActivityResult to read the picked image from the result
        // intent.
        startActivityForResult(intent, 161)
    }

    fun takePhoto() {
        // A new file name in the app cache directory, built from a random UUID followed by the
        // current millis, so each capture gets its own file.
        val file = File(App.instance!!.cacheDir, UUID.randomUUID().toString() + System.currentTimeMillis())
        // The FileProvider authority is the package name plus ".fileprovider" and must match a
        // provider declared for the app.
        imageUri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file)
        pickMode = imagePickMode
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Lets the camera app write into the content URI passed as EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, 160)
    }

    /**
     * Only OK results are handled. A cancelled camera or gallery result leaves the note image
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 160) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera writes to the EXTRA_OUTPUT URI and may return no data intent, so the
                // stored imageUri is used. It is used only if pickMode still says the camera
                // request was the last one.
                if (imageUri != null && pickMode == imagePickMode) {
                    App.instance.cachedExecutor.execute(
                        ScreenResultRunnable(this, imageUri, false, 26),
                    )
                }
            }
        } else if (requestCode == 161) {
            if (resultCode == Activity.RESULT_OK) {
                // The gallery returns the chosen image as the result intent's data URI. A missing
                // intent or URI is ignored.
                if (data != null && data.data != null) {
                    val uri = data.data
                    App.instance.cachedExecutor.execute(
                        ScreenResultRunnable(this, uri, false, 26),
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshIfNeeded()
    }

    /**
     * Showing a hidden fragment does not trigger onResume, so the refresh check runs here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshIfNeeded()
        }
    }

    /**
     * Only codes 502 and 503 mark the data stale. The reload itself is deferred to
     * refreshIfNeeded.
     */
    override fun onEvent(event: BusEvent) {
        if (event.code == 502 ||
            event.code == 503
        ) {
            this.needsRefresh = true
        }
    }

    /**
     * Picks a default category for this type when the copy has none or belongs to another type. It
     * then redraws the category row. Type 2 and a null copy skip both steps.
     */
    fun initCategory() {
        if (trans != null && type != 2) {
            if (trans!!.type != type || trans!!.category == 0L) {
                val categories: MutableList<Category>
                if (type == 0) {
                    categories = MoneyDataManager.getInstance().primaryCategories
                } else {
                    categories = MoneyDataManager.getInstance().secondaryCategories
                }
                var uLevel1: Category? = null
                var uGeneral: Category? = null
                // The loop does not break, so if several categories match, the last one with
                // positions 0 and 1 wins, and likewise for positions 0 and 0.
                for (i in categories.indices) {
                    val category = categories[i]
                    if (category.positionL1 == 0 && category.positionL2 == 1) {
                        uLevel1 = category
                    }

                    if (category.positionL1 == 0 && category.positionL2 == 0) {
                        uGeneral = category
                    }
                }

                // A category at positionL1 0 and positionL2 1 is preferred over one at positions 0
                // and 0. With neither present the category stays 0, and trySave will then ask for
                // one.
                if (uLevel1 != null) {
                    trans!!.category = uLevel1.createTime
                } else if (uGeneral != null) {
                    trans!!.category = uGeneral.createTime
                } else {
                    trans!!.category = 0L
                }
            }

            updateCategoryView()
        }
    }

    /**
     * Fills an empty from-account with the first active account of type 0 and an empty to-account
     * with the first active account of type 1. It then redraws both rows. The copy must be
     * non-null.
     */
    fun initAccount() {
        val accounts = MoneyDataManager.getInstance().accounts
        for (i in accounts.indices) {
            val account = accounts[i]

            // Once payFrom is set it is no longer 0, so later accounts in the list cannot replace
            // it.
            if (trans!!.payFrom == 0L && account.type == 0 && account.status != -1) {
                trans!!.payFrom = account.createTime
            }

            if (trans!!.payTo == 0L && account.type == 1 && account.status != -1) {
                trans!!.payTo = account.createTime
            }
        }

        // When one side is still empty, both sides take the other side's id. For non-negative ids,
        // payFrom 0 and payTo 55 give payFrom max(0, 55) = 55 and then payTo max(55, 55) = 55.
        if (trans!!.payFrom == 0L || trans!!.payTo == 0L) {
            trans!!.payFrom = max(trans!!.payFrom, trans!!.payTo)
            trans!!.payTo = max(trans!!.payFrom, trans!!.payTo)
        }

        updatePayFromView(trans!!.payFrom)
        updatePayToView(trans!!.payTo)
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): InputFragment {
            // Creates the fragment with its type stored under the "type" key that initView reads.
            val fragment = InputFragment()
            val b = Bundle()
            b.putInt("type", type)
            fragment.arguments = b
            return fragment
        }
    }
}
