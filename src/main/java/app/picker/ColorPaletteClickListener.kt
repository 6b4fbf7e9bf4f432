/*
 * Marks the tapped row as the single selection. The previously selected row is refreshed, this row
 * gets its check, highlight and grey background, and its position goes into the IntRef held by
 * selectionRef.
 */
package app.picker

import android.view.View
import com.manager.money.DrawableResources
import kotlin.jvm.internal.Ref

class ColorPaletteClickListener(
    private val adapter: SettingListAdapter,
    private val position: Int,
    private val holder: TextIconHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (adapter.selectionRef != null) {
            val oldPosition: Int = adapter.selectedPosition
            // Only old positions 0 to 6 are refreshed, so -1 or any larger value skips the
            // refresh.
            if (oldPosition >= 0 && oldPosition < 7) {
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
            adapter.selectedPosition = position
            holder.checkImage.visibility = View.VISIBLE
            holder.checkHighlight.visibility = View.VISIBLE
            holder.itemView.setBackgroundResource(DrawableResources.shape_radiu_4dp_grey_bg)
            (adapter.selectionRef!!.payload as Ref.IntRef).element = position
        }
    }
}
