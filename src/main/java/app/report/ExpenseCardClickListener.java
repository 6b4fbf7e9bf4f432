package app.report;

import android.view.View;

/** The expense card of the transactions tab's balance; it takes no action of its own. */
public final class ExpenseCardClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
