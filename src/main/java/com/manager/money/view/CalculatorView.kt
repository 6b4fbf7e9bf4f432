/*
 * A numeric keypad that forwards each key press to one OnCalculatorClickListener as a type code
 * plus a digit, and hides itself when the soft keyboard appears. onGlobalLayout infers the
 * keyboard by comparing the root view height with the window's visible frame. show() closes the
 * keyboard when the keypad is displayed. suppressAutoHide links the two, so showing the keypad
 * while the keyboard is still open does not hide the keypad again right away. Layout callbacks
 * arrive only between calls to addOnGlobalLayoutListener and removeGlobalLayoutListener, which the
 * owner must pair.
 */
package com.manager.money.view

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import events.BusEvent
import com.manager.money.App
import com.manager.money.R

class CalculatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener,
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Receives key events. While it is null, taps and the delete long-press do nothing.
     */
    @JvmField
    var listener: OnCalculatorClickListener? = null

    /**
     * Reused on every layout pass instead of allocating a new Rect each time.
     */
    @JvmField
    val visibleRect = Rect()

    // Height of the system navigation bar, excluded when detecting the soft keyboard
    @JvmField
    val navBarHeight: Int

    /**
     * Result of the last keyboard check. show() reads it to decide whether to suppress
     * auto-hiding.
     */
    @JvmField
    var keyboardShown = false

    /**
     * Set when the keypad is shown while the keyboard is open, and cleared by onGlobalLayout once
     * the keyboard is gone. While it is set, the keyboard check does not hide the keypad.
     */
    @JvmField
    var suppressAutoHide = false

    fun addOnGlobalLayoutListener() {
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun removeGlobalLayoutListener() {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    fun setOnCalculatorClickListener(listener: OnCalculatorClickListener?) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        listener?.let {
            // Operator keys pass digit 0, and only number keys carry their value, with TYPE_DIGIT.
            // A view whose id matches no key maps to -1 and is dropped.
            when (val id = v.id) {
                R.id.digit_del -> it.onDigitClicked(TYPE_DEL, 0)
                R.id.digit_point -> it.onDigitClicked(TYPE_POINT, 0)
                R.id.digit_plus -> it.onDigitClicked(TYPE_PLUS, 0)
                R.id.digit_minus -> it.onDigitClicked(TYPE_MINUS, 0)
                R.id.digit_double_0 -> it.onDigitClicked(TYPE_DOUBLE_0, 0)
                R.id.digit_done -> it.onDigitClicked(TYPE_DONE, 0)
                else -> {
                    val number = when (id) {
                        R.id.digit_0 -> 0
                        R.id.digit_1 -> 1
                        R.id.digit_2 -> 2
                        R.id.digit_3 -> 3
                        R.id.digit_4 -> 4
                        R.id.digit_5 -> 5
                        R.id.digit_6 -> 6
                        R.id.digit_7 -> 7
                        R.id.digit_8 -> 8
                        R.id.digit_9 -> 9
                        else -> -1
                    }
                    if (number >= 0) {
                        it.onDigitClicked(TYPE_DIGIT, number)
                    }
                }
            }
        }
    }

    override fun onGlobalLayout() {
        getWindowVisibleDisplayFrame(visibleRect)
        // The soft keyboard is considered open when it hides more than 200px of the window
        val heightDiff = rootView.height - visibleRect.height() - navBarHeight
        keyboardShown = heightDiff > 200

        // Clearing the flag here means a single layout pass with the keyboard closed re-arms
        // auto-hiding for the next time the keyboard opens.
        if (!keyboardShown) {
            suppressAutoHide = false
        }

        if (suppressAutoHide) return

        if (keyboardShown) {
            visibility = GONE
            // The event with code 207 is posted on every layout pass that sees the keyboard open
            // without suppression, even if the keypad was already gone.
            BusEvent.post(207, null, null)
        }
    }

    enum class LastCommand {
        MINUS, PLUS, NONE
    }

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_calculator, this)
        root.findViewById<View>(R.id.digit_0)!!.setOnClickListener(this)
        root.findViewById<View>(R.id.digit_1)!!.setOnClickListener(this)
        root.findViewById<View>(R.id.digit_2)!!.setOnClickListener(this)
        root.findViewById<View>(R.id.digit_3)!!.setOnClickListener(this)
        root.findViewById<View>(R.id.digit_4)!!.setOnClickListener(this)
        root.findViewById<View>(R.id.digit_5)!!.setOnClickListener(this)
        root.findViewById<View>(R.id.digit_6)!!.setOnClickListener(this)
        root.findViewById<View>(R.id.digit_7)!!.setOnClickListener(this)
        root.findViewById<View>(R.id.digit_8)!!.setOnClickListener(this)
        root.findViewById<View>(R.id.digit_9)!!.setOnClickListener(this)
        root.findViewById<View>(R.id.digit_double_0)!!.setOnClickListener(this)
        root.findViewById<View>(R.id.digit_point)!!.setOnClickListener(this)
        root.findViewById<View>(R.id.digit_del)!!.setOnClickListener(this)
        root.findViewById<View>(R.id.digit_plus)!!.setOnClickListener(this)
        root.findViewById<View>(R.id.digit_minus)!!.setOnClickListener(this)
        root.findViewById<View>(R.id.digit_done)!!.setOnClickListener(this)
        // A long press on delete clears everything. Returning true consumes the long press, so the
        // normal delete click does not also fire.
        root.findViewById<View>(R.id.digit_del)!!.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                listener?.onAllClear()
                return true
            }
        })

        val wm = App.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val realSize = Point()
        val realMetrics = DisplayMetrics()
        display.getRealMetrics(realMetrics)
        realSize.x = realMetrics.widthPixels
        realSize.y = realMetrics.heightPixels
        val screenHeight = realSize.y
        val size = Point()
        try {
            val windowManager = App.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            windowManager?.defaultDisplay?.getSize(size)
        } catch (ignored: Exception) {
        }
        // The bar height is the real screen height minus the usable height, for example 2400 -
        // 2280 = 120. If getSize throws, size.y stays 0 and navBarHeight equals the full screen
        // height.
        navBarHeight = screenHeight - size.y
    }

    fun show(visible: Boolean) {
        if (visible) {
            visibility = VISIBLE
            // The keyboard is still open at this moment. The flag keeps the layout passes that
            // follow from hiding the keypad before the keyboard has closed.
            if (keyboardShown) {
                suppressAutoHide = true
            }
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            // This uses this view's window token, so it only takes effect once the view is
            // attached to a window.
            imm.hideSoftInputFromWindow(windowToken, 0)
        } else {
            visibility = GONE
        }
    }

    interface OnCalculatorClickListener {
        /**
         * The type is one of the TYPE_ constants below. The digit is meaningful only for
         * TYPE_DIGIT.
         */
        fun onDigitClicked(type: Int, digit: Int)

        fun onAllClear()
    }

    companion object {
        const val TYPE_DIGIT: Int = 0
        const val TYPE_POINT: Int = 1
        const val TYPE_DEL: Int = 2
        const val TYPE_PLUS: Int = 3
        const val TYPE_MINUS: Int = 4
        const val TYPE_DOUBLE_0: Int = 5
        const val TYPE_DONE: Int = 6
    }
}
