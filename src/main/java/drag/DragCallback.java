/*
 * Adapts ItemTouchHelper's callbacks to an ItemDragCallback. The movement flags permit only up and
 * down drags, and each move is forwarded to the adapter. The adapter is also told when a row is
 * picked up and when it is released.
 */
package drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.drag.ItemDragCallback;

/**
 * Vertical drag of list rows (categories; ledgers through LedgerDragCallback); drags start only
 * from the row handles (startDrag), never by a long press of the helper itself, and rows cannot
 * be swiped.
 */
public class DragCallback extends ItemTouchHelper.Callback {
    public final ItemDragCallback adapter;

    public DragCallback(ItemDragCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.onItemMove(viewHolder, target);
        // Returning true tells the helper the move took place, so it treats the adapter's
        // onItemMove as having moved the row.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The helper also calls this with a null holder when a drag ends, and the null check skips
        // that call.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            adapter.onDragStarted(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs once the released row has settled after the drag.
        adapter.onDragFinished(viewHolder);
    }
}
