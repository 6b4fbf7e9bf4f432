/*
 * Long press on a ledger or category row starts a drag through its adapter's ItemTouchHelper. Mode
 * 2 casts the adapter to LedgerAdapter and any other mode casts it to CategoryAdapter, so the mode
 * must match the adapter passed in.
 */
package app.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A long press on a row starts its drag, as its handle does: mode 0 a parent category, 1 a sub
 * category (CategoryAdapter), 2 a ledger (LedgerAdapter).
 */
public final class LedgerLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int mode;

    public LedgerLongClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int mode) {
        this.adapter = adapter;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public boolean onLongClick(View view) {
        if (mode == 2) {
            LedgerAdapter ledgerAdapter = (LedgerAdapter) adapter;
            if (ledgerAdapter.touchHelper != null) {
                // ledgers is refilled from the items now shown before the drag starts, so the drag
                // begins from the list as it is displayed.
                ledgerAdapter.ledgers.clear();
                ledgerAdapter.ledgers.addAll(ledgerAdapter.items);
                ledgerAdapter.touchHelper.startDrag(holder);
            }
        } else {
            CategoryAdapter categoryAdapter = (CategoryAdapter) adapter;
            if (categoryAdapter.itemTouchHelper != null) {
                CategoryAdapter.prepareForDrag(categoryAdapter, holder);
                categoryAdapter.itemTouchHelper.startDrag(holder);
            }
        }
        // The press is reported as handled even when no touch helper is set, so no other
        // long-press handling follows.
        return true;
    }
}
