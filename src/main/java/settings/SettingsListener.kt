package settings

import app.analytics.AnalyticsLogger
import com.afollestad.materialdialogs.MaterialDialog as ConfirmDialog

/**
 * Dialog action of the settings page; [number] selects which one runs.
 */
class SettingsListener(@JvmField val state: SettingsDialogBuilder, @JvmField val number: Int) : (ConfirmDialog) -> Unit {

    override fun invoke(o: ConfirmDialog) {
        // The argument must be a ConfirmDialog, otherwise this throws ClassCastException.
        val dialog = o as ConfirmDialog
        when (number) {
            0 -> {
                val holder = state.dismissListener
                if (holder != null) {
                    // Needs a BooleanArray with at least one element.
                    val checked: Boolean = (holder.payload as BooleanArray)[0]
                }
            }
            else -> {
                // The event is logged only when a show listener is set.
                if (state.showListener != null) {
                    val prompt = app.dialog.RatingDialogs
                    AnalyticsLogger.getInstance().logEvent("setting_rate_us_show")
                }
            }
        }
    }
}
