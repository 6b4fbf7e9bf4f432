/*
 * On a theme tap, moves the selection badge to this row, applies the tapped theme to the host
 * ThemeActivity and then records its id. Nothing happens without a dispatcher. The casts expect
 * the dispatcher to be an ActionDispatcher whose host is a ThemeActivity.
 */
package app.picker

import android.view.View
import com.manager.money.activity.ActionDispatcher
import com.manager.money.activity.ThemeActivity
import com.manager.money.model.ThemeData

class ThemeItemClickListener(
    private val adapter: OptionListAdapter,
    private val position: Int,
    private val holder: ThemeItemHolder,
    private val theme: ThemeData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.dispatcher != null) {
            val oldPosition = adapter.selectedPosition
            // The old position is checked against the current itemCount, so -1 skips the refresh.
            if (oldPosition >= 0 && oldPosition < adapter.itemCount) {
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
            adapter.selectedPosition = position
            holder.selectBadge.visibility = View.VISIBLE

            // Get activity to apply theme
            val activity = (adapter.dispatcher as ActionDispatcher).host as ThemeActivity
            activity.applyTheme(theme)
            activity.selectedThemeId = theme.id
        }
    }
}
