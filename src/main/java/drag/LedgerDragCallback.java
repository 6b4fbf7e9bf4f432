package drag;

import androidx.recyclerview.widget.RecyclerView;

import app.drag.ItemDragCallback;

/** Vertical drag of the drawer's ledger rows, started from a row's handle; rows are not swiped. */
public final class LedgerDragCallback extends DragCallback {
    public LedgerDragCallback(final DragListener listener) {
        // The category list's drag, with the ledger list's step names.
        super(new ItemDragCallback() {
            @Override
            public void onDragStarted(RecyclerView.ViewHolder viewHolder) {
                listener.onDragStarted(viewHolder);
            }

            @Override
            public void onItemMove(RecyclerView.ViewHolder fromHolder, RecyclerView.ViewHolder toHolder) {
                listener.onRowMoved(fromHolder, toHolder);
            }

            @Override
            public void onDragFinished(RecyclerView.ViewHolder viewHolder) {
                listener.onDragFinished(viewHolder);
            }
        });
    }
}
