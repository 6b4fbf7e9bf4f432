/*
 * Builds and shows the rating, feedback and error-hint dialogs from inflated layouts. The rating
 * dialog collects stars, and its confirm listener then opens either the feedback dialog or the
 * store page; the feedback dialog's send listener mails the text. In each of these two dialogs,
 * one BooleanArray is shared between the confirm listener, which sets it, and the dismiss
 * listener, so both see the same flag. Both dialogs return early for a finishing activity, so no
 * window is shown over an activity that is closing.
 */
package app.dialog

import callbacks.DismissListener
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.entity.TaggedHolder
import com.manager.money.LayoutResources
import com.manager.money.ViewIds
import com.manager.money.base.BaseActivity
import com.manager.money.view.CustomDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.MaterialDialog as ConfirmDialog
import com.manager.money.DrawableResources as FiveStarDrawables
import com.manager.money.ViewIds as FiveStarIds
import com.manager.money.LayoutResources as FiveStarLayouts
import com.manager.money.StringIds as FiveStarStrings
import handlers.RatingState
import listeners.RatingShowListener
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import settings.SettingsDialogBuilder
import settings.SettingsListener
import widgets.RatingChangeListener

object RatingDialogs {

    @JvmStatic
    fun showErrorHint(errorHintTitle: Int, context: Context?, btnOkTitle: Int) {
        // A null context shows nothing.
        context ?: return
        val fiveStarView = LayoutInflater.from(context).inflate(LayoutResources.dialog_error_hint, null, false)
        val errorHintTitleTv = fiveStarView.findViewById<TextView>(ViewIds.dialog_title)
        val fivestarRateNow = fiveStarView.findViewById<TextView>(ViewIds.dialog_ok)
        // A resource id of 0 keeps the text from the layout, and the same holds for the button
        // title.
        if (errorHintTitle != 0) {
            errorHintTitleTv.setText(errorHintTitle)
        }
        if (btnOkTitle != 0) {
            fivestarRateNow.setText(btnOkTitle)
        }
        val create = CustomDialog.Builder(context)
            .setStyle(CustomDialog.Style.STYLE_NO_TOOLBAR)
            .setCanceledOnTouchOutside(true)
            .setView(fiveStarView)
            .create().show()
        // The OK button is wired after show(), using the value that show() returned.
        fivestarRateNow.setOnClickListener(DismissClickListener(create))
    }

    @JvmStatic
    fun showFeedbackDialog(baseActivity: Activity?) {
        baseActivity ?: return
        if (baseActivity.isFinishing) {
            return
        }
        val feedbackView = LayoutInflater.from(baseActivity).inflate(LayoutResources.dialog_feedback, null, false)
        val fivestarRateNow = feedbackView.findViewById<TextView>(ViewIds.feedback_send)
        val fivestarLater = feedbackView.findViewById<TextView>(ViewIds.feedback_cancel)
        val editText = feedbackView.findViewById<EditText>(ViewIds.feedback_edit)
        // Shared flag: set by the send listener and also handed to the dismiss listener.
        val show = booleanArrayOf(false)
        val builder = DialogBuilder()
        builder.positiveEnabled = true
        builder.context = baseActivity
        builder.hasCustomView = true
        builder.customView = feedbackView
        builder.wrapCustomView = true
        // No positive or negative buttons are configured; the layout's own send and cancel views
        // act as the buttons through the listeners attached after showing.
        val showListener = DismissListener(17)
        builder.hasShowListener = true
        builder.showListener = showListener
        val dismissListener = TaggedHolder(15, show)
        builder.hasDismissListener = true
        builder.dismissListener = dismissListener
        // May return null if the dialog cannot be created; both click listeners then receive null,
        // and the send listener checks for it before dismissing.
        val dialog = builder.buildAndShow()
        fivestarRateNow.setOnClickListener(FeedbackRatingClickListener(editText, baseActivity, show, dialog))
        fivestarLater.setOnClickListener(DismissDialogClickListener(dialog))
    }

    fun showRatingDialog(baseActivity: BaseActivity) {
        if (baseActivity.isFinishing) {
            return
        }
        val show = booleanArrayOf(false)
        // Built with this object and the activity; the confirm listener later casts the state's
        // owner and activity back to these types.
        val dialog = RatingState(this, baseActivity, false, 11)
        val fiveStarView = LayoutInflater.from(baseActivity).inflate(FiveStarLayouts.dialog_five_star, null, false)
        val fivestarRateNow = fiveStarView.findViewById<TextView>(FiveStarIds.fivestar_rate_now)
        val fivestarLater = fiveStarView.findViewById<TextView>(FiveStarIds.fivestar_later)
        val fivestarTitle = fiveStarView.findViewById<TextView>(FiveStarIds.fivestar_title)
        val fivestarDes = fiveStarView.findViewById<TextView>(FiveStarIds.fivestar_des)
        val message = baseActivity.resources.getString(FiveStarStrings.dialog_fivestar_msg)
        // Bolds and colors the first "5" in the message. For a message like "Rate us 5 stars",
        // index 8 gives a one-character span from 8 to 9; with no "5" the text stays plain.
        val indexOf = message.indexOf("5")
        val ssb = SpannableStringBuilder(message)
        if (indexOf >= 0) {
            val color = Color.parseColor("#FFB323")
            val foregroundcolorspan = ForegroundColorSpan(color)
            ssb.setSpan(foregroundcolorspan, indexOf, indexOf + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(StyleSpan(Typeface.BOLD), indexOf, indexOf + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        fivestarDes.text = ssb
        if (!TextUtils.isEmpty(null)) {
            fivestarTitle.text = null
        }
        val fivestarRate = fiveStarView.findViewById<View>(FiveStarIds.fivestar_rate) as MaterialRatingBar
        // The rate button starts disabled with the disabled background; the rating-change listener
        // set at the end is given this button.
        if (fivestarRateNow != null) {
            fivestarRateNow.isEnabled = false
        }
        if (fivestarRateNow != null) {
            fivestarRateNow.setBackgroundResource(FiveStarDrawables.shape_disable_button_6dp_bg)
        }
        // Mirrors the steps of DialogBuilder, with the same dim and transparent window, but sets
        // cancelable to false so back presses and outside taps do not close the dialog.
        val settingsBuilder = SettingsDialogBuilder()
        settingsBuilder.activity = baseActivity
        settingsBuilder.cancelable = false
        settingsBuilder.hasCustomView = true
        settingsBuilder.customView = fiveStarView
        settingsBuilder.wrapCustomView = true
        val showListener = RatingShowListener(dialog)
        settingsBuilder.hasShowListener = true
        settingsBuilder.showListener = showListener
        val dismissListener = TaggedHolder(16, show)
        settingsBuilder.hasDismissListener = true
        settingsBuilder.dismissListener = dismissListener
        var fiveStarDialog: ConfirmDialog? = null
        try {
            val activity = settingsBuilder.activity!!
            fiveStarDialog = ConfirmDialog(activity)
            val window = fiveStarDialog.window!!
            window.attributes.dimAmount = 0.32f
            window.setBackgroundDrawable(ColorDrawable(0))
            // The trailing number marks which parameters keep their default values.
            if (settingsBuilder.hasCustomView) {
                fiveStarDialog.customView(null, settingsBuilder.customView, settingsBuilder.wrapCustomView)
            }
            if (settingsBuilder.hasDismissListener) {
                val listener = SettingsListener(settingsBuilder, 0)
                fiveStarDialog.onDismiss(listener)
            }
            if (settingsBuilder.hasShowListener) {
                fiveStarDialog.onShow(SettingsListener(settingsBuilder, 1))
            }
            // Taps do not auto-close the dialog, so the confirm listener dismisses it itself.
            fiveStarDialog.noAutoDismiss()
            fiveStarDialog.cancelable(settingsBuilder.cancelable)
            fiveStarDialog.show()
        } catch (e: Exception) {
        }
        // If creation failed, fiveStarDialog may be null or unshown, yet the listeners are still
        // attached; the confirm listener checks for null before dismissing.
        fivestarRateNow.setOnClickListener(FeedbackRatingClickListener(show, fiveStarDialog, fivestarRate, dialog))
        fivestarRate.setOnRatingChangeListener(RatingChangeListener(8, fivestarRateNow))
        // The later button receives both the dialog and the rating state.
        fivestarLater.setOnClickListener(DismissDialogClickListener(fiveStarDialog, dialog))
    }
}
