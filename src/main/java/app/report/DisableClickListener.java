/*
 * On click, shifts the data manager's period with false and posts bus event 203 with no payload
 * for subscribers to that code.
 */
package app.report;

import android.view.View;

import com.manager.money.MoneyDataManager;

public final class DisableClickListener implements View.OnClickListener {
    public DisableClickListener() {
    }

    @Override
    public void onClick(View view) {
        MoneyDataManager.getInstance().shiftPeriod(false);
        events.BusEvent.post(203, null, null);
    }
}
