/*
 * Shows Ledger rows in a RecyclerView and lets the user reorder them by dragging. During a drag,
 * onRowMoved swaps entries in items so the rows follow the finger. When the drag ends,
 * onDragFinished maps the start and drop slots to ledger position values through ledgers,
 * renumbers sortedLedgers, sorts it, pushes it into items through updateItems and hands it to the
 * drag listener. onDragStarted must run first, because it records the start slot.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;
import com.manager.money.fragment.NavigationDrawerFragment;
import com.manager.money.model.Ledger;

import drag.DragListener;
import app.dialog.DefaultData;

import java.util.ArrayList;
import java.util.Collections;

public final class LedgerAdapter extends RecyclerView.Adapter implements DragListener {
    /**
     * The adapter position recorded by onDragStarted; onDragFinished uses it as an index into
     * ledgers.
     */
    public int dragFromPosition;
    public int dragToPosition;
    public NavigationDrawerFragment dragListener = null;
    public final ArrayList items = new ArrayList();
    /**
     * Must hold the ledgers in the order items had before the drag. onDragFinished looks up both
     * the start slot and the drop slot here, because by then items has already been reordered.
     */
    public final ArrayList ledgers = new ArrayList();
    /**
     * The list renumbered and sorted when a drag ends; it becomes the new contents of items and is
     * passed to the listener.
     */
    public final ArrayList sortedLedgers = new ArrayList();
    public androidx.recyclerview.widget.ItemTouchHelper touchHelper = null;
    public long timestamp = 0;

    @Override
    public final void onDragFinished(RecyclerView.ViewHolder viewHolder) {
        this.dragToPosition = viewHolder.getAdapterPosition();
        int adapterPosition = viewHolder.getAdapterPosition();
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
        ArrayList ledgerList = this.ledgers;
        // These are the position values of the dragged ledger and of the ledger that stood at the
        // drop slot before the drag.
        int fromPosition = ((Ledger) ledgerList.get(this.dragFromPosition)).getPosition();
        int toPosition = ((Ledger) ledgerList.get(adapterPosition)).getPosition();
        ArrayList sortedList = this.sortedLedgers;
        // Move the dragged ledger to its new slot and shift the ones in between by one.
        if (fromPosition > toPosition) {
            for (int i = 0; i < sortedList.size(); i++) {
                Ledger ledger = (Ledger) sortedList.get(i);
                if (ledger.getPosition() == fromPosition) {
                    ledger.setPosition(toPosition);
                } else if (fromPosition >= ledger.getPosition() && ledger.getPosition() >= toPosition) {
                    ledger.setPosition(ledger.getPosition() + 1);
                }
            }
        } else if (fromPosition < toPosition) {
            // Moving down mirrors this: dragging 1 to 3 sets it to 3 and shifts 2 and 3 up to 1
            // and 2.
            for (int i = 0; i < sortedList.size(); i++) {
                Ledger ledger = (Ledger) sortedList.get(i);
                if (ledger.getPosition() == fromPosition) {
                    ledger.setPosition(toPosition);
                } else if (toPosition >= ledger.getPosition() && ledger.getPosition() >= fromPosition) {
                    ledger.setPosition(ledger.getPosition() - 1);
                }
            }
        }
        // The sort uses Ledger's natural ordering, and the sorted list then replaces items, so the
        // rows match the renumbered order.
        Collections.sort(sortedList);
        updateItems(sortedList);
        LedgerActionListener ledgerActionListener = this.dragListener;
        if (ledgerActionListener != null) {
            ledgerActionListener.onDraged(sortedList);
        }
    }

    @Override
    public final void onDragStarted(RecyclerView.ViewHolder viewHolder) {
        // Enlarges the row by 5% as feedback; onDragFinished resets the scale to 1.
        this.dragFromPosition = viewHolder.getAdapterPosition();
        viewHolder.itemView.setScaleX(1.05f);
        viewHolder.itemView.setScaleY(1.05f);
    }

    @Override
    public final void onRowMoved(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int adapterPosition = viewHolder.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        ArrayList itemList = this.items;
        // The swap is ignored unless both positions fall inside items. Only items is swapped;
        // ledgers and sortedLedgers stay untouched until the drag ends.
        if (adapterPosition < itemList.size() && targetPosition < itemList.size()) {
            Collections.swap(itemList, adapterPosition, targetPosition);
            notifyItemMoved(adapterPosition, targetPosition);
        }
    }

    /**
     * Null or empty input clears the rows with a full refresh. Otherwise the diff must be computed
     * before items is cleared, because the callback's oldList is the same list object.
     */
    public final void updateItems(ArrayList newItems) {
        ArrayList itemList = this.items;
        if (newItems == null || newItems.size() == 0) {
            itemList.clear();
            notifyDataSetChanged();
        } else {
            ListDiffCallback diffCallback = new ListDiffCallback(2);
            diffCallback.oldList = itemList;
            diffCallback.newList = newItems;
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
            itemList.clear();
            itemList.addAll(newItems);
            diffResult.dispatchUpdatesTo(this);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Ledger ledger = (Ledger) this.items.get(position);
        if (viewHolder instanceof LedgerHolder) {
            LedgerHolder ledgerHolder = (LedgerHolder) viewHolder;
            Ledger current = (Ledger) this.items.get(position);
            ledgerHolder.nameText.setText(current.getName());
            ((RequestBuilder) Glide.with(ledgerHolder.itemView.getContext()).load(DefaultData.loadDrawable(App.instance, current.getLogo())).centerCrop()).into(ledgerHolder.icon);
            // A priority of exactly 1 shows the selected mark; any other value hides it with GONE,
            // which removes its space.
            if (1 == current.getPriority()) {
                ledgerHolder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                ledgerHolder.selectedMark.setVisibility(View.GONE);
            }
            // All listeners are rebuilt on each bind so they capture the current ledger, holder
            // and position.
            ledgerHolder.moreButton.setOnClickListener(new LedgerClickListener(this, current, ledgerHolder, position));
            ledgerHolder.itemLayout.setOnClickListener(new LedgerClickListener(this, current, position, ledgerHolder));
            ledgerHolder.dragHandle.setOnTouchListener(new DragTouchListener(this, viewHolder, 1));
            viewHolder.itemView.setOnLongClickListener(new LedgerLongClickListener(this, viewHolder, 2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_ledger_content, viewGroup, false);
        LedgerHolder ledgerHolder = new LedgerHolder(view);
        ledgerHolder.nameText = (TextView) view.findViewById(ViewIds.ledger_text);
        ledgerHolder.icon = (ImageView) view.findViewById(ViewIds.ledger_icon);
        ledgerHolder.moreButton = (ImageView) view.findViewById(ViewIds.ledger_more);
        ledgerHolder.dragHandle = (ImageView) view.findViewById(ViewIds.ledger_drag);
        ledgerHolder.itemLayout = view.findViewById(ViewIds.ledger_item);
        ledgerHolder.selectedMark = view.findViewById(ViewIds.ledger_select);
        return ledgerHolder;
    }
}
