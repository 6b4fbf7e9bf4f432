package drag;

import androidx.recyclerview.widget.RecyclerView;

/** A list whose rows are reordered by dragging: told when a drag starts, moves a row and ends. */
public interface DragListener {
    void onDragStarted(RecyclerView.ViewHolder viewHolder);

    void onRowMoved(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    void onDragFinished(RecyclerView.ViewHolder viewHolder);
}
