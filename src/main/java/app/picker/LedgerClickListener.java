package app.picker;

import android.view.View;

import com.manager.money.model.Ledger;

/**
 * A ledger row of the drawer: the row itself selects the ledger, its more button opens the
 * edit menu (the constructor's argument order tells which).
 */
public final class LedgerClickListener implements View.OnClickListener {
    public final LedgerAdapter adapter;
    public final Ledger ledger;
    public final LedgerHolder holder;
    public final int position;
    public final boolean more;

    public LedgerClickListener(LedgerAdapter adapter, Ledger ledger, LedgerHolder holder, int position) {
        this.adapter = adapter;
        this.ledger = ledger;
        this.holder = holder;
        this.position = position;
        this.more = true;
    }

    public LedgerClickListener(LedgerAdapter adapter, Ledger ledger, int position, LedgerHolder holder) {
        this.adapter = adapter;
        this.ledger = ledger;
        this.holder = holder;
        this.position = position;
        this.more = false;
    }

    @Override
    public void onClick(View view) {
        LedgerActionListener listener = adapter.dragListener;
        if (listener == null) {
            return;
        }
        if (more) {
            listener.onItemEdit(ledger, view, position);
        } else {
            listener.onItemClick(ledger, position);
        }
    }
}
