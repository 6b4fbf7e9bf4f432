/*
 * Reacts to focus changes on the input fragment's fields, with the mode given at construction
 * deciding which field it serves. Mode 0 serves the amount field: gaining focus asks the action
 * callback to show the calculator and logs an amount event, and losing focus asks it to hide the
 * calculator. Any other mode serves the note field and only logs a note event on gaining focus. In
 * both cases the event name follows the fragment's type: 0 is expense, 1 is income and any other
 * value is transfer.
 */
package app.report;

import android.view.View;

import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsLogger;
import com.manager.money.fragment.InputFragment;

public final class FocusListener implements View.OnFocusChangeListener {

    public final int mode;
    public final InputFragment fragment;

    public FocusListener(InputFragment inputFragment, int mode) {
        this.mode = mode;
        this.fragment = inputFragment;
    }

    @Override
	public final void onFocusChange(View v, boolean hasFocus) {
        // For example, mode 0 with a fragment of type 1 gaining focus shows the calculator and
        // logs trans_income_amount.
        switch (mode) {
            case 0:
                InputFragment inputFragment = fragment;
                if (hasFocus) {
                    if (inputFragment.actionCallback != null) {
                        inputFragment.actionCallback.onCalculatorShow(true);
                    }
                    int type = inputFragment.type;
                    if (type == 0) {
                        AnalyticsLogger logger = AnalyticsLogger.instance;
                        AnalyticsLogger.getInstance().logEvent("trans_expense_amount");
                    } else if (type == 1) {
                        AnalyticsLogger logger = AnalyticsLogger.instance;
                        AnalyticsLogger.getInstance().logEvent("trans_income_amount");
                    } else {
                        AnalyticsLogger logger = AnalyticsLogger.instance;
                        AnalyticsLogger.getInstance().logEvent("trans_transfer_amount");
                    }
                } else {
                    // Hiding happens on every focus loss, and no event is logged.
                    if (inputFragment.actionCallback != null) {
                        inputFragment.actionCallback.onCalculatorShow(false);
                    }
                }
                break;
            default:
                InputFragment inputFragment2 = fragment;
                // Losing focus on the note field does nothing.
                if (hasFocus) {
                    int noteType = inputFragment2.type;
                    if (noteType == 0) {
                        AnalyticsLogger logger = AnalyticsLogger.instance;
                        AnalyticsLogger.getInstance().logEvent("trans_expense_note");
                    } else if (noteType == 1) {
                        AnalyticsLogger logger = AnalyticsLogger.instance;
                        AnalyticsLogger.getInstance().logEvent("trans_income_note");
                    } else {
                        AnalyticsLogger logger = AnalyticsLogger.instance;
                        AnalyticsLogger.getInstance().logEvent("trans_transfer_note");
                    }
                }
                break;
        }
	}
}
