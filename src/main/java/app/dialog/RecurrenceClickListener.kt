/*
 * Turns the chosen recurrence row into a type code and logs it. It then either returns the code to
 * the caller and closes the dialog, or opens another dialog through AppInstance.
 */
package app.dialog

import app.analytics.AnalyticsLogger
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.manager.money.App
import com.manager.money.MoneyDataManager
import com.manager.money.view.CustomDialog
import v2.AppInstance
import kotlin.jvm.internal.Ref

class RecurrenceClickListener(
    val selection: Ref.IntRef,
    val activity: FragmentActivity?,
    val callback: StringCallback?,
    val dialog: CustomDialog?
) : View.OnClickListener {
    override fun onClick(view: View) {
        MoneyDataManager.getInstance()

        // Rows 3 to 6 are reordered (3→5, 4→6, 5→3, 6→4), rows up to 10 otherwise keep their
        // number, and anything else gives 0.
        val typeInt = when (selection.element) {
            1 -> 1
            2 -> 2
            3 -> 5
            4 -> 6
            5 -> 3
            6 -> 4
            7 -> 7
            8 -> 8
            9 -> 9
            10 -> 10
            else -> 0
        }
        AnalyticsLogger.getInstance().sendEventWithParam("trans_recurrence_type", "params", typeInt.toString())
        // Type 0 always returns; any other type returns only when shouldShowAppOpen() is true,
        // otherwise this dialog stays open and the callback is not called.
        if (App.componentHolder.shouldShowAppOpen() || typeInt == 0) {
            callback!!.onResult(typeInt.toString())
            dialog?.dismiss()
        } else {
            AppInstance.openDialog(activity, 11, null)
        }
    }
}
