/*
 * Applies a currency chosen in a dialog to a ledger. On click, the index in the shared selection
 * holder picks an entry of the data manager's currency list. Only a changed choice rewrites the
 * ledger and queues a LedgerInsertTask on the cached executor, but the activity is notified and
 * the dialog closed either way.
 */
package app.dialog

import android.view.View
import com.manager.money.App
import com.manager.money.MoneyDataManager
import com.manager.money.activity.SettingItemClickListener
import com.manager.money.model.CurrencyData
import com.manager.money.model.Ledger
import com.manager.money.view.CustomDialog
import kotlin.jvm.internal.Ref

class CurrencyClickListener(
    val selection: Ref.IntRef,
    val original: Ref.IntRef,
    val ledger: Ledger,
    val activity: SettingItemClickListener?,
    val dialog: CustomDialog?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // -1 means nothing is selected, so the list is never indexed with it and the ledger stays
        // as it was.
        if (selection.element != -1) {
            val currencyData = MoneyDataManager.getInstance()
                .currencyDataList[selection.element] as CurrencyData
            if (selection.element != original.element) {
                ledger.country = currencyData.country
                ledger.currencyCode = currencyData.currencyCode
                ledger.currencySymbol = currencyData.currencySymbol
                ledger.fractionDigits = currencyData.fractionDigits
                ledger.updateTime = System.currentTimeMillis()
                App.componentHolder
                    .cachedExecutor
                    .execute(LedgerInsertTask(ledger, 0))
            }
        }
        // The !! throws if no activity was passed in, and then the dialog is not dismissed.
        activity!!.onResult("")
        if (dialog != null) {
            dialog.dismiss()
        }
    }
}
