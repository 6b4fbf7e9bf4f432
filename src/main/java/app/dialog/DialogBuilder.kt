package app.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import callbacks.DialogDismissListener
import com.afollestad.materialdialogs.WhichButton
import com.tiktok.appevents.a_2
import core.Analytics
import dialogs.ConfirmDialog
import helpers.AppInstance
import media.MultiTypeHelper

/**
 * Each has* flag decides whether buildAndShow applies its paired value, so setting a value without
 * its flag has no effect.
 */
class DialogBuilder {
    var context: Context? = null

    var hasTitle = false
    var title: String? = null

    var hasMessage = false
    var message: String? = null

    var hasPositive = false
    var positiveEnabled = false
    var positiveText: String? = null
    var positiveListener: DialogCallback2? = null

    var hasNegative = false
    var negativeText: String? = null
    var negativeListener: DialogCallback2? = null

    var hasDismissListener = false
    var dismissListener: DialogConsumer? = null

    var hasShowListener = false
    var showListener: MultiTypeHelper? = null

    var hasCustomView = false
    var customView: View? = null
    var wrapCustomView = false

    /**
     * Returns null when no context is set or the dialog cannot be constructed. Once constructed,
     * the dialog is returned even if a later step throws, so it may come back unshown.
     */
    fun buildAndShow(): ConfirmDialog? {
        var dialog: ConfirmDialog? = null
        if (context != null) {
            dialog = try {
                ConfirmDialog(context!!)
            } catch (e: Exception) {
                return null
            }

            try {
                val window = dialog.window!!
                // Dims what is behind the dialog to 0.32 and makes the window background
                // transparent (color 0), so only the content's own background shows.
                window.attributes.dimAmount = 0.32f
                window.setBackgroundDrawable(ColorDrawable(0))
                // The trailing number marks which parameters keep their default values.
                if (hasTitle) {
                    ConfirmDialog.title(dialog, null, title, 1)
                }
                if (hasMessage) {
                    ConfirmDialog.message(dialog, message, DialogCallback(this, 0))
                }
                if (hasCustomView) {
                    a_2.o(dialog, null, customView, wrapCustomView, 56)
                }
                if (hasPositive) {
                    ConfirmDialog.positiveButton(
                        dialog,
                        null,
                        positiveText,
                        DialogCallback(this, 1),
                        1
                    )
                    // positiveEnabled defaults to false, so callers that add a positive button
                    // must set it true or the button stays disabled.
                    AppInstance.getActionButton(dialog, WhichButton.POSITIVE).isEnabled = positiveEnabled
                }
                if (hasNegative) {
                    ConfirmDialog.negativeButton(
                        dialog,
                        null,
                        negativeText,
                        DialogCallback(this, 2),
                        1
                    )
                }
                if (hasDismissListener) {
                    val callback = DialogCallback(this, 3)
                    // Adding to dismissListeners alone is not enough; the dialog's own dismiss
                    // listener is also set here.
                    dialog.dismissListeners.add(callback)
                    dialog.setOnDismissListener(DialogDismissListener(dialog))
                }
                if (hasShowListener) {
                    Analytics.onShow(dialog, DialogCallback(this, 4))
                }
                // Listeners built for this dialog call dismiss themselves.
                dialog.noAutoDismiss()
                dialog.cancelable(true)
                dialog.show()
            } catch (e: Exception) {
            }
        }
        return dialog
    }
}
