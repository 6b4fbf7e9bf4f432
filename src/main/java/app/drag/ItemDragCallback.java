package app.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag steps an adapter receives from its ItemTouchHelper callback.
 */
public interface ItemDragCallback {
    void onDragStarted(RecyclerView.ViewHolder viewHolder);

    void onItemMove(RecyclerView.ViewHolder fromHolder, RecyclerView.ViewHolder toHolder);

    void onDragFinished(RecyclerView.ViewHolder viewHolder);
}
