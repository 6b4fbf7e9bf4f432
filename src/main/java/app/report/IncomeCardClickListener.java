package app.report;

import android.view.View;

/** The income card of the transactions tab's balance; it takes no action of its own. */
public final class IncomeCardClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
