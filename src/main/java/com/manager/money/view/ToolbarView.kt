/*
 * A reusable toolbar view that inflates its own layout with a back button, a title that can be
 * swapped for a text field, a text button on the right and three image buttons on the right. The
 * constructor registers this view as the click listener of every button and as the text watcher of
 * the field, so onClick and afterTextChanged pass events on to whichever optional listener has
 * been set. An event whose listener was never set does nothing. A boolean kept by
 * setToolbarRightBtnEnable decides whether a click on the right text button goes to OnToolbarClick
 * or to OnToolbarDisableClick. The remaining setters change the children's visibility, images,
 * backgrounds, padding and text style.
 */
package com.manager.money.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.manager.money.App
import com.manager.money.R

class ToolbarView : FrameLayout, View.OnClickListener, TextWatcher {

    /**
     * Receives clicks on the back button, and clicks on the right text button while the enabled
     * flag is true.
     */
    interface OnToolbarClick {
        fun onBackClicked(v: View)
        fun onRightClicked(v: View)
    }

    interface OnToolbarRight0Click {
        fun onRight0Clicked(v: View)
    }

    interface OnToolbarRight1Click {
        fun onRight1Clicked(v: View)
    }

    interface OnToolbarRight2Click {
        fun onRight2Clicked(v: View)
    }

    /**
     * Receives right text-button clicks only while the enabled flag is false; its method has the
     * same signature as OnToolbarClick.onRightClicked, so one object implementing both receives
     * both kinds of click through one method.
     */
    interface OnToolbarDisableClick {
        fun onRightClicked(v: View)
    }

    /**
     * Called on every text change of the field, including the changes made by setText in
     * setToolbarEditTextShow and setToolbarEditTextString.
     */
    interface OnToolbarEditTextListener {
        fun afterTextChanged(s: Editable?)
    }

    /**
     * Listeners stay null until set; the setters accept only non-null values, so a listener can be
     * replaced but never cleared.
     */
    private var toolbarClickListener: OnToolbarClick? = null
    private var toolbarRight0ClickListener: OnToolbarRight0Click? = null
    private var toolbarRight1ClickListener: OnToolbarRight1Click? = null
    private var toolbarRight2ClickListener: OnToolbarRight2Click? = null
    private var toolbarDisableClickListener: OnToolbarDisableClick? = null
    private var toolbarEditTextListener: OnToolbarEditTextListener? = null

    private val toolbarBar: View
    private val toolbarBackButton: ImageView
    private val toolbarTitleView: TextView
    private val toolbarEditText: EditText
    private val toolbarRightButton: TextView
    private val toolbarRightBtn0: ImageView
    private val toolbarRightBtn1: ImageView
    private val toolbarRightBtn2: ImageView

    /**
     * A logical flag only: the right button keeps receiving clicks either way. It starts true
     * without applying the accent background, so the layout's own look holds until
     * setToolbarRightBtnEnable is called.
     */
    private var toolbarRightBtnEnabled = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors chain to this one, so every path inflates the layout into this
     * FrameLayout and then looks up the children by id.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val v = LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this)

        toolbarBar = v.findViewById(R.id.layout_toolbar_bar)
        toolbarBackButton = v.findViewById(R.id.toolbar_back)
        toolbarTitleView = v.findViewById(R.id.toolbar_title)
        toolbarEditText = v.findViewById(R.id.toolbar_edittext)
        toolbarRightButton = v.findViewById(R.id.toolbar_right_btn)
        toolbarRightBtn0 = v.findViewById(R.id.toolbar_right_btn0)
        toolbarRightBtn1 = v.findViewById(R.id.toolbar_right_btn1)
        toolbarRightBtn2 = v.findViewById(R.id.toolbar_right_btn2)

        // These registrations make onClick the single dispatch point; each id handled in onClick
        // must belong to one of these children.
        toolbarBackButton.setOnClickListener(this)
        toolbarRightButton.setOnClickListener(this)
        toolbarRightBtn0.setOnClickListener(this)
        toolbarRightBtn1.setOnClickListener(this)
        toolbarRightBtn2.setOnClickListener(this)
        toolbarEditText.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        toolbarEditTextListener?.afterTextChanged(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    fun getToolbarRightBtnEnable(): Boolean {
        return toolbarRightBtnEnabled
    }

    /**
     * Dispatches by view id. For example, a right-button click with the flag false and only
     * OnToolbarClick set reaches no listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolbar_back -> toolbarClickListener?.onBackClicked(v)
            R.id.toolbar_right_btn -> {
                // The else-if needs the flag to be false, so with the flag true and no
                // OnToolbarClick set, the disable listener is not called either.
                if (toolbarClickListener != null && toolbarRightBtnEnabled)
                    toolbarClickListener!!.onRightClicked(v)
                else if (toolbarDisableClickListener != null && !toolbarRightBtnEnabled)
                    toolbarDisableClickListener!!.onRightClicked(v)
            }
            R.id.toolbar_right_btn0 -> toolbarRight0ClickListener?.onRight0Clicked(v)
            R.id.toolbar_right_btn1 -> toolbarRight1ClickListener?.onRight1Clicked(v)
            R.id.toolbar_right_btn2 -> toolbarRight2ClickListener?.onRight2Clicked(v)
        }
    }

    fun setFontStyle(typeface: Typeface) {
        toolbarRightButton.setTypeface(typeface, Typeface.BOLD)
    }

    fun setOnToolbarClickListener(listener: OnToolbarClick) {
        toolbarClickListener = listener
    }

    fun setOnToolbarDisableClickListener(listener: OnToolbarDisableClick) {
        toolbarDisableClickListener = listener
    }

    fun setOnToolbarEditTextListener(listener: OnToolbarEditTextListener) {
        toolbarEditTextListener = listener
    }

    fun setOnToolbarRight0ClickListener(listener: OnToolbarRight0Click) {
        toolbarRight0ClickListener = listener
    }

    fun setOnToolbarRight1ClickListener(listener: OnToolbarRight1Click) {
        toolbarRight1ClickListener = listener
    }

    fun setOnToolbarRight2ClickListener(listener: OnToolbarRight2Click) {
        toolbarRight2ClickListener = listener
    }

    fun setToolbarBackEnable(enabled: Boolean) {
        toolbarBackButton.isEnabled = enabled
    }

    /**
     * GONE removes the back button's space, so the title gets 16dp of horizontal padding to stay
     * off the edge; showing the button sets the padding back to zero.
     */
    fun setToolbarBackShow(show: Boolean) {
        if (show) {
            toolbarBackButton.visibility = View.VISIBLE
            toolbarTitleView.setPadding(0, 0, 0, 0)
        }
        else {
            toolbarBackButton.visibility = View.GONE
            val padding = App.instance.resources.getDimensionPixelOffset(R.dimen.size_16dp)
            toolbarTitleView.setPadding(padding, 0, padding, 0)
        }
    }

    /**
     * Hides the soft keyboard for the field's window; the field's focus and text stay as they are.
     */
    fun setToolbarEditTextHide() {
                toolbarEditText?.let {
                    val imm = it.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.getWindowToken(), 0)
                }
            }

    /**
     * Focus has to be on the field before showSoftInput, because the input method shows the
     * keyboard for the focused view.
     */
    fun setToolbarEditTextRequestFocus() {
        toolbarEditText.requestFocus()
        toolbarEditText.let {
                    val imm = it.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    it.requestFocus()
                    imm.showSoftInput(it, 0)
                }
    }

    /**
     * Both branches clear the text, so each toggle empties the field and fires the edit-text
     * listener with an empty Editable.
     */
    fun setToolbarEditTextShow(show: Boolean) {
        if (show) {
            toolbarTitleView.visibility = View.GONE
            toolbarEditText.visibility = View.VISIBLE
            toolbarEditText.setText("")
        } else {
            toolbarTitleView.visibility = View.VISIBLE
            toolbarEditText.visibility = View.GONE
            toolbarEditText.setText("")
        }
    }

    fun setToolbarEditTextString(str: String) {
        toolbarEditText.setText(str)
    }

    /**
     * The color parameter goes to setBackgroundResource, so it must be a resource id rather than
     * an ARGB value; the other Int-taking background and image setters work the same way.
     */
    fun setToolbarLayoutBackGround(color: Int) {
        toolbarBar.setBackgroundResource(color)
    }

    fun setToolbarLeftBackground(drawable: Drawable) {
        toolbarBackButton.background = drawable
    }

    fun setToolbarLeftResources(drawable: Drawable) {
        toolbarBackButton.setImageDrawable(drawable)
    }

    /**
     * Calling setToolbarBackShow(true) first also resets the title padding to zero. The Int
     * overloads at the end of the class then set the icon and ripple background, and 12dp padding
     * on all sides shrinks the icon inside the button.
     */
    fun setToolbarLeftVip() {
        val padding = App.instance.resources.getDimensionPixelOffset(R.dimen.size_12dp)
        setToolbarBackShow(true)
        setToolbarLeftResources(R.drawable.ic_vip)
        setToolbarLeftBackground(R.drawable.ripple_cycle_black_20dp)
        toolbarBackButton.setPadding(padding, padding, padding, padding)
    }

    fun setToolbarRightBtn0Background(color: Int) {
        toolbarRightBtn0.setBackgroundResource(color)
    }

    fun setToolbarRightBtn0Res(color: Int) {
        toolbarRightBtn0.setImageResource(color)
    }

    fun setToolbarRightBtn0Show(show: Boolean) {
        if (show)
            toolbarRightBtn0.visibility = View.VISIBLE
        else
            toolbarRightBtn0.visibility = View.GONE
    }

    /**
     * Like setToolbarRightBtn1VIP, but with 4dp padding instead of 12dp, so the icon is drawn
     * larger inside button 0.
     */
    fun setToolbarRightBtn0VipStyle() {
        setToolbarRightBtn0Show(true)
        setToolbarRightBtn0Res(R.drawable.ic_vip)
        setToolbarRightBtn0Background(R.drawable.ripple_cycle_black_20dp)
        val padding = App.instance.resources.getDimensionPixelOffset(R.dimen.size_4dp)
        toolbarRightBtn0.setPadding(padding, padding, padding, padding)
    }

    fun setToolbarRightBtn1Background(color: Int) {
        toolbarRightBtn1.setBackgroundResource(color)
    }

    fun setToolbarRightBtn1Res(color: Int) {
        toolbarRightBtn1.setImageResource(color)
    }

    fun setToolbarRightBtn1Show(show: Boolean) {
        if (show)
            toolbarRightBtn1.visibility = View.VISIBLE
        else
            toolbarRightBtn1.visibility = View.GONE
    }

    fun setToolbarRightBtn1VIP() {
        val padding = App.instance.resources.getDimensionPixelOffset(R.dimen.size_12dp)
        setToolbarRightBtn1Show(true)
        setToolbarRightBtn1Res(R.drawable.ic_vip)
        setToolbarRightBtn1Background(R.drawable.ripple_cycle_black_20dp)
        toolbarRightBtn1.setPadding(padding, padding, padding, padding)
    }

    fun setToolbarRightBtn2Background(color: Int) {
        toolbarRightBtn2.setBackgroundResource(color)
    }

    fun setToolbarRightBtn2Res(color: Int) {
        toolbarRightBtn2.setImageResource(color)
    }

    fun setToolbarRightBtn2Show(show: Boolean) {
        if (show)
            toolbarRightBtn2.visibility = View.VISIBLE
        else
            toolbarRightBtn2.visibility = View.GONE
    }

    /**
     * A background set here is replaced the next time setToolbarRightBtnEnable swaps in its accent
     * or disable shape.
     */
    fun setToolbarRightBtnBackground(drawable: Drawable?) {
        toolbarRightButton.background = drawable
    }

    /**
     * Changes the background and the routing flag together, so the look and the listener that
     * receives clicks always match. The view's own isEnabled is never changed.
     */
    fun setToolbarRightBtnEnable(enable: Boolean) {
        if (enable) {
            toolbarRightButton.setBackgroundResource(R.drawable.shape_btn_accent)
            toolbarRightBtnEnabled = true
        } else {
            toolbarRightButton.setBackgroundResource(R.drawable.shape_btn_disable)
            toolbarRightBtnEnabled = false
        }
    }

    fun setToolbarRightBtnForeground(drawable: Drawable) {
        toolbarRightButton.foreground = drawable
    }

    fun setToolbarRightBtnShow(show: Boolean) {
        if (show)
            toolbarRightButton.visibility = View.VISIBLE
        else
            toolbarRightButton.visibility = View.GONE
    }

    fun setToolbarRightBtnText(str: String) {
        toolbarRightButton.text = str
    }

    /**
     * Takes a resolved color int, unlike the Int background setters, which take resource ids.
     */
    fun setToolbarRightBtnTextColor(color: Int) {
        toolbarRightButton.setTextColor(color)
    }

    /**
     * The size is read as raw pixels, so 48 means 48px on every screen density, not 48sp.
     */
    fun setToolbarRightBtnTextSize(size: Int) {
        toolbarRightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    fun setToolbarTitle(str: String) {
        toolbarTitleView.text = str
    }

    /**
     * Resolves the string resource through this view's context and passes it to the String
     * overload.
     */
    fun setToolbarTitle(strId: Int) {
        setToolbarTitle(context.resources.getString(strId))
    }

    fun setToolbarTitleColor(color: Int) {
        toolbarTitleView.setTextColor(color)
    }

    fun setToolbarTitleSize(size: Int) {
        toolbarTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    fun setToolbarTitleType(typeface: Typeface) {
        toolbarTitleView.typeface = typeface
    }

    /**
     * The Int overloads of the left setters take resource ids; Kotlin picks between them and the
     * Drawable overloads by the type of the argument, and setToolbarLeftVip relies on these ones.
     */
    fun setToolbarLeftBackground(color: Int) {
        toolbarBackButton.setBackgroundResource(color)
    }

    fun setToolbarLeftResources(color: Int) {
        toolbarBackButton.setImageResource(color)
    }
}
