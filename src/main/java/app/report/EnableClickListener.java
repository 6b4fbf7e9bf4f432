/*
 * On click, shifts the data manager's period with true and posts bus event 203 with no payload for
 * subscribers to that code.
 */
package app.report;

import android.view.View;

import com.manager.money.MoneyDataManager;

public final class EnableClickListener implements View.OnClickListener {
    public EnableClickListener() {
    }

    @Override
    public void onClick(View view) {
        MoneyDataManager.getInstance().shiftPeriod(true);
        events.BusEvent.post(203, null, null);
    }
}
