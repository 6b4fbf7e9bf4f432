/*
 * Stores the week-start choice from a dialog in a ledger and queues a LedgerInsertTask with code 3
 * when it changed, then notifies the activity and closes the dialog.
 */
package app.dialog

import android.view.View
import com.manager.money.App
import com.manager.money.activity.SettingItemClickListener
import com.manager.money.model.Ledger
import com.manager.money.view.CustomDialog
import kotlin.jvm.internal.Ref

class WeekStartClickListener(
    val selection: Ref.IntRef,
    val ledger: Ledger,
    val activity: SettingItemClickListener?,
    val dialog: CustomDialog?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The selection is 0-based while weekStart is 1-based: selection 0 matches weekStart 1,
        // and selection 2 stores 3.
        if (selection.element != ledger.weekStart - 1) {
            ledger.weekStart = selection.element + 1
            ledger.updateTime = System.currentTimeMillis()
            App.componentHolder.cachedExecutor.execute(LedgerInsertTask(ledger, 3))
        }
        activity!!.onResult("")
        if (dialog != null) {
            dialog.dismiss()
        }
    }
}
