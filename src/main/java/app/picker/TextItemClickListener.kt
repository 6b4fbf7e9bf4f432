/*
 * Selects the tapped report row. The previously selected row is refreshed, and this row gets a
 * grey background, accent-coloured name, amount and percent text and a visible divider. Its
 * position is then written into the IntRef in selectionRef. Nothing happens while selectionRef is
 * null.
 */
package app.picker

import android.view.View
import app.dialog.ThemeHelper
import com.manager.money.AttrIds
import com.manager.money.DrawableResources
import kotlin.jvm.internal.Ref

class TextItemClickListener(
    private val adapter: SettingListAdapter,
    private val position: Int,
    private val holder: ReportItemViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (adapter.selectionRef != null) {
            val oldPosition: Int = adapter.selectedPosition
            // The bound is the live item count, so -1 or a stale index past the end triggers no
            // refresh.
            if (oldPosition >= 0 && oldPosition < adapter.getItemCount()) {
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
            adapter.selectedPosition = position

            // Set background
            holder.itemView.setBackgroundResource(DrawableResources.shape_radiu_4dp_grey_bg)

            // Use theme color for selected state
            holder.nameText.setTextColor(
                ThemeHelper.resolveThemeAttribute(
                    holder.itemView.context,
                    AttrIds.theme_color_accent_100
                )
            )
            holder.amountText.setTextColor(
                ThemeHelper.resolveThemeAttribute(
                    holder.itemView.context,
                    AttrIds.theme_color_accent_100
                )
            )
            holder.percentText.setTextColor(
                ThemeHelper.resolveThemeAttribute(
                    holder.itemView.context,
                    AttrIds.theme_color_accent_100
                )
            )
            holder.divider.visibility = View.VISIBLE

            (adapter.selectionRef!!.payload as Ref.IntRef).element = position
        }
    }
}
