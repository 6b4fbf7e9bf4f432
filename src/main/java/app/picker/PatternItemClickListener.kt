/*
 * Makes the tapped pattern row the single selection of the OptionListAdapter. The old row is
 * refreshed, this row shows check and highlight on grey, and the IntRef in selectionRef receives
 * its position.
 */
package app.picker

import android.view.View
import com.manager.money.DrawableResources
import kotlin.jvm.internal.Ref

class PatternItemClickListener(
    private val adapter: OptionListAdapter,
    private val position: Int,
    private val holder: TextIconHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.selectionRef != null) {
            val oldPosition: Int = adapter.selectedPosition
            // Only old positions 0 to 5 are refreshed; -1 or anything larger skips the refresh.
            if (oldPosition >= 0 && oldPosition < 6) {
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
