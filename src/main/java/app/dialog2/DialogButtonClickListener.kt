/*
 * Handles a click on one of a dialog's action buttons. It finds the dialog through the button
 * layout, runs the listeners registered for that button, and dismisses the dialog afterwards when
 * auto-dismiss is on. For the positive button it also reports the current item of a single choice
 * list.
 */
package app.dialog2

import android.view.View

import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout

import adapters.SingleChoiceAdapter

import dialoglists.DialogLists

import helpers.Analytics

class DialogButtonClickListener(
        val buttonLayout: DialogActionButtonLayout,
        val button: WhichButton
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = buttonLayout.dialog
        when (button) {
            WhichButton.POSITIVE -> {
                Analytics.invokeAll(dialog.positiveListeners, dialog)
                // Report the chosen item of a single choice list, if there is one
                (DialogLists.getListAdapter(dialog) as? SingleChoiceAdapter)?.let {
                    // A selection below 0 means nothing is chosen, so the callback is skipped and
                    // items is never indexed with a negative value.
                    if (it.currentSelection > -1) {
                        it.selection?.invoke(it.dialog, it.currentSelection, it.items[it.currentSelection])
                    }
                }
            }
            WhichButton.NEGATIVE -> {
                Analytics.invokeAll(dialog.negativeListeners, dialog)
            }
            WhichButton.NEUTRAL -> {
                Analytics.invokeAll(dialog.neutralListeners, dialog)
            }
        }

        // Dismissal runs after every listener, so listeners still see the dialog open.
        if (dialog.autoDismissEnabled) {
            dialog.dismiss()
        }
    }
}
