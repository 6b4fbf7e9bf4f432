/*
 * Starts an ItemTouchHelper drag as soon as a finger goes down on a row, for either a ledger list
 * or a category list, chosen by mode. The ledger branch first copies the adapter's items into its
 * ledgers list. The category branch lets CategoryAdapter.prepareForDrag set up the holder before
 * startDrag. Both branches do nothing while the adapter has no touch helper.
 */
package app.picker;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// starts dragging an item as soon as its handle is touched
public final class DragTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the category branch; any other value casts the adapter to LedgerAdapter, so the
     * adapter's class must match the mode or the cast throws ClassCastException.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public DragTouchListener(final RecyclerView.Adapter adapter, final RecyclerView.ViewHolder holder, final int mode) {
        this.mode = mode;

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (mode) {
            default: {
                // Action 0 is ACTION_DOWN, so dragging begins on first contact rather than after a
                // long press.
                if (motionEvent.getActionMasked() == 0) {
                    final LedgerAdapter ledgerAdapter = (LedgerAdapter)adapter;
                    if (ledgerAdapter.touchHelper != null) {
                        // ledgers is rebuilt as a copy of items, capturing the order as it stands
                        // just before the drag starts.
                        final ArrayList ledgers = ledgerAdapter.ledgers;
                        ledgers.clear();
                        ledgers.addAll(ledgerAdapter.items);
                        ledgerAdapter.touchHelper.startDrag(holder);
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
            case 0: {
                if (motionEvent.getActionMasked() == 0) {
                    final CategoryAdapter categoryAdapter = (CategoryAdapter)adapter;
                    if (categoryAdapter.itemTouchHelper != null) {
                        final CategoryWithDividerHolder categoryWithDividerHolder = (CategoryWithDividerHolder)holder;
                        CategoryAdapter.prepareForDrag(categoryAdapter, categoryWithDividerHolder);
                        categoryAdapter.itemTouchHelper.startDrag(categoryWithDividerHolder);
                    }
                }
                return false;
            }
        }
    }
}
