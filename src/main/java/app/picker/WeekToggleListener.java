/*
 * Toggles a week summary row. Collapsing clears the open flag, points the arrow down and removes
 * the week's child transactions from the adapter's items. Expanding sets the flag, points the
 * arrow up and inserts them right after the header. Both notify the adapter with a range starting
 * one past the header.
 */
package app.picker;

import android.view.View;

import com.manager.money.DrawableResources;
import com.manager.money.model.Trans;

// expands or collapses the transactions of a week
public final class WeekToggleListener implements View.OnClickListener {

    public final MixedListAdapter adapter;

    public final Trans trans;

    public final TransSummaryHolder holder;

    public WeekToggleListener(MixedListAdapter adapter, Trans week, TransSummaryHolder holder) {
        this.adapter = adapter;
        this.trans = week;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (trans.isOpen()) {
            trans.setOpen(false);
            holder.arrowIcon.setImageResource(DrawableResources.ic_arrow_down);
            // The header position is taken before removal, so the notified range starts just after
            // it; e.g. a header at 4 with 3 children reports positions 5 to 7 as removed.
            int iIndexOf = adapter.items.indexOf(trans);
            adapter.items.removeAll(trans.getList());
            adapter.notifyItemRangeRemoved(iIndexOf + 1, trans.getList().size());
            return;
        }
        trans.setOpen(true);
        holder.arrowIcon.setImageResource(DrawableResources.ic_arrow_up);
        int iIndexOf2 = adapter.items.indexOf(trans);
        MixedListAdapter adapter = this.adapter;
        // Children are inserted directly after the header, in the order getList returns them.
        adapter.items.addAll(iIndexOf2 + 1, trans.getList());
        this.adapter.notifyItemRangeInserted(iIndexOf2 + 1, trans.getList().size());
    }
}
