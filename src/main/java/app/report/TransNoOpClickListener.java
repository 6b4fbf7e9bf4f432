package app.report;

import android.view.View;

/** The transactions tab's side button: opens the ledger drawer (event 201). */
public final class TransNoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        events.BusEvent.post(201, null, null);
    }
}
