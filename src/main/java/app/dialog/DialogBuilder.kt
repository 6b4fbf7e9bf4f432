/*
 * Collects dialog options in mutable fields and turns them into a shown MaterialDialog with one
 * call. Each feature is applied only when its has flag is set, so a value filled in without its
 * flag has no effect. The button and dismiss events go through DialogCallback, which reads the
 * matching listener field from this builder when the event fires.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog as ConfirmDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView

class DialogBuilder {
    var context: Context? = null

    var hasTitle = false
    var title: String? = null

    var hasMessage = false
    var message: String? = null

    var hasPositive = false
    /**
     * Used only when hasPositive is set; if it is left false, the positive button is shown
     * disabled.
     */
    var positiveEnabled = false
    var positiveText: String? = null
    var positiveListener: DialogCallback2? = null

    var hasNegative = false
    var negativeText: String? = null
    var negativeListener: DialogCallback2? = null

    var hasDismissListener = false
    var dismissListener: DialogConsumer? = null

    var hasShowListener = false
    var showListener: DialogCallback2? = null

    var hasCustomView = false
    var customView: View? = null
    var wrapCustomView = false

    fun buildAndShow(): ConfirmDialog? {
        var dialog: ConfirmDialog? = null
        // Without a context nothing is built and null is returned; a failing constructor also
        // yields null.
        if (context != null) {
            dialog = try {
                ConfirmDialog(context!!)
            } catch (e: Exception) {
                return null
            }

            // Any failure during setup is swallowed and the dialog is still returned, possibly
            // unshown or only partly configured.
            try {
                val window = dialog.window!!
                // Dims the screen behind the dialog at 0.32 and makes the window background
                // transparent, so only the dialog's own layout is drawn.
                window.attributes.dimAmount = 0.32f
                window.setBackgroundDrawable(ColorDrawable(0))
                // The trailing number marks which parameters keep their default values.
                if (hasTitle) {
                    dialog.title(null, title)
                }
                if (hasMessage) {
                    dialog.message(null, message, DialogCallback(this, 0))
                }
                if (hasCustomView) {
                    dialog.customView(null, customView, wrapCustomView)
                }
                if (hasPositive) {
                    dialog.positiveButton(null, positiveText, DialogCallback(this, 1))
                    dialog.getActionButton(WhichButton.POSITIVE).isEnabled = positiveEnabled
                }
                if (hasNegative) {
                    dialog.negativeButton(null, negativeText, DialogCallback(this, 2))
                }
                if (hasDismissListener) {
                    val callback = DialogCallback(this, 3)
                    dialog.onDismiss(callback)
                }
                if (hasShowListener) {
                    dialog.onShow(DialogCallback(this, 4))
                }
                // Button taps do not close the dialog by themselves, so the listeners must dismiss
                // it.
                dialog.noAutoDismiss()
                dialog.cancelable(true)
                dialog.show()
            } catch (e: Exception) {
            }
        }
        return dialog
    }

    fun show(): ConfirmDialog? = buildAndShow()
}
