/*
 * Expands or collapses a transaction group in MixedListAdapter. It splices the group's entries
 * into or out of the adapter's shared items list right after the group header. It also flips the
 * open flag and the arrow, and sends matching range notifications.
 */
package app.picker;

import android.view.View;

import com.manager.money.DrawableResources;
import com.manager.money.model.Trans;
import com.manager.money.model.TransGroup;

public final class TransGroupToggleListener implements View.OnClickListener {
    public final MixedListAdapter adapter;
    public final Trans group;
    public final TransGroupHolder holder;

    public TransGroupToggleListener(MixedListAdapter mixedListAdapter, Trans trans, TransGroupHolder transGroupHolder) {
        this.adapter = mixedListAdapter;
        this.group = trans;
        this.holder = transGroupHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The captured Trans must be a TransGroup. The open flag is read on each tap, so
        // successive taps alternate between collapse and expand.
        TransGroup transGroup = (TransGroup) this.group;
        boolean isOpen = transGroup.isOpen();
        TransGroupHolder transGroupHolder = this.holder;
        MixedListAdapter mixedListAdapter = this.adapter;
        if (isOpen) {
            // Collapse: drop the group's entries that follow its header.
            transGroup.setOpen(false);
            transGroupHolder.arrowIcon.setImageResource(DrawableResources.ic_arrow_down);
            int indexOf = mixedListAdapter.items.indexOf(transGroup);
            // removeAll drops every element equal to one of the group's entries, wherever it sits,
            // while the notification assumes they were the run right after the header. Example: a
            // header at index 2 with 3 entries notifies the removal of indices 3 to 5.
            mixedListAdapter.items.removeAll(transGroup.getList());
            mixedListAdapter.notifyItemRangeRemoved(indexOf + 1, transGroup.getList().size());
            return;
        }
        // Expand: insert the group's entries right after its header.
        transGroup.setOpen(true);
        transGroupHolder.arrowIcon.setImageResource(DrawableResources.ic_arrow_up);
        int indexOf = mixedListAdapter.items.indexOf(transGroup);
        mixedListAdapter.items.addAll(indexOf + 1, transGroup.getList());
        mixedListAdapter.notifyItemRangeInserted(indexOf + 1, transGroup.getList().size());
    }
}
