/*
 * Saves a date-format choice from a dialog into a ledger and queues a LedgerInsertTask with code 1
 * only when the choice changed, then notifies the activity and closes the dialog.
 */
package app.dialog

import android.view.View
import com.manager.money.App
import com.manager.money.activity.SettingItemClickListener
import com.manager.money.model.Ledger
import com.manager.money.view.CustomDialog
import kotlin.jvm.internal.Ref

class DateFormatClickListener(
    val selection: Ref.IntRef,
    val original: Ref.IntRef,
    val ledger: Ledger,
    val activity: SettingItemClickListener?,
    val dialog: CustomDialog?
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (selection.element != original.element) {
            // Indices 1 to 5 are stored as they are and any other value falls back to 0; a
            // selection of 7, for example, stores format 0.
            ledger.dateFormat =
                if (selection.element == 1) 1 else if (selection.element == 2) 2 else if (selection.element == 3) 3 else if (selection.element == 4) 4 else if (selection.element == 5) 5 else 0
            ledger.updateTime = System.currentTimeMillis()
            App.componentHolder
                .cachedExecutor
                .execute(LedgerInsertTask(ledger, 1))
        }
        activity!!.onResult("")
        if (dialog != null) {
            dialog.dismiss()
        }
    }
}
