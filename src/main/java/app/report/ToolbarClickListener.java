/*
 * Toolbar handler whose back button posts bus event 201 with no payload, while its right button
 * does nothing.
 */
package app.report;

import android.view.View;

import com.manager.money.view.ToolbarView;

public final class ToolbarClickListener implements ToolbarView.OnToolbarClick {

    @Override
	public final void onBackClicked(View view) {
        events.BusEvent.post(201, null, null);
	}

    @Override
    public final void onRightClicked(View view) {
    }
}
