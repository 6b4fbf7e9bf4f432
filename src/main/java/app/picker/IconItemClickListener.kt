/*
 * Makes the tapped icon the single selection. The previous row is refreshed, this row shows its
 * icon and divider on a grey background, and its position is written into the IntRef held by
 * selectionRef.
 */
package app.picker

import android.view.View
import com.manager.money.DrawableResources
import kotlin.jvm.internal.Ref

class IconItemClickListener(
    private val adapter: SettingListAdapter,
    private val position: Int,
    private val holder: CategoryIconViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (adapter.selectionRef != null) {
            val oldPosition: Int = adapter.selectedPosition
            // Only old positions 0 to 10 are refreshed, so -1 or any larger value skips the
            // refresh.
            if (oldPosition >= 0 && oldPosition < 11) {
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
            adapter.selectedPosition = position
            holder.iconImage.visibility = View.VISIBLE
            holder.dividerView.visibility = View.VISIBLE
            holder.itemView.setBackgroundResource(DrawableResources.shape_radiu_4dp_grey_bg)
            (adapter.selectionRef!!.payload as Ref.IntRef).element = position
        }
    }
}
