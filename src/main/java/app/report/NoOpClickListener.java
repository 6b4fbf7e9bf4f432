package app.report;

import android.view.View;

/** The reports tab's side button: opens the ledger drawer (event 201). */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        events.BusEvent.post(201, null, null);
    }
}
