package settings

import action.DbAction
import analytics.Analytics
import dialog.ConfirmDialog
import rating.RateUsPrompt

/**
 * Dialog action of the settings page; [number] selects which one runs.
 */
class SettingsListener(@JvmField val state: SettingsPage, @JvmField val number: Int) : DbAction {

    override fun invoke(o: Any?): Any? {
        // The argument must be a ConfirmDialog, otherwise this throws ClassCastException.
        val dialog = o as ConfirmDialog
        when (number) {
            0 -> {
                val holder = state.checkedHolder
                if (holder != null) {
                    // Needs a BooleanArray with at least one element.
                    val checked: Boolean = (holder.value as BooleanArray)[0]
                }
                return Unit
            }
            else -> {
                // The event is logged only when rateUsAction is set.
                if (state.rateUsAction != null) {
                    val prompt = RateUsPrompt.INSTANCE
                    Analytics.getInstance().logEvent("setting_rate_us_show")
                }
                return Unit
            }
        }
    }
}
