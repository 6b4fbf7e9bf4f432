/*
 * Routes a dialog event to the builder's listener chosen by kind: 1 positive, 2 negative, 3
 * dismiss, each casting the argument to the dialog; 0 does nothing.
 */
package app.dialog

import com.afollestad.materialdialogs.MaterialDialog as ConfirmDialog

class DialogCallback(val builder: DialogBuilder, val kind: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {}
            1 -> builder.positiveListener?.onDialog(o as ConfirmDialog)
            2 -> builder.negativeListener?.onDialog(o as ConfirmDialog)
            3 -> builder.dismissListener?.accept2(o as ConfirmDialog)
            else -> builder.showListener
        }
    }
}
