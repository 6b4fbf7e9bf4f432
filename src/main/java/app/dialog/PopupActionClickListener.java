/*
 * Click handler for a popup's two choices: it closes the PopupWindow first, then calls onCancel
 * for action 0 or onConfirm for any other action.
 */
package app.dialog;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupActionClickListener implements View.OnClickListener {
    public final int action;
    public final PopupWindow window;
    public final PopupCallbacks callbacks;

    public PopupActionClickListener(PopupWindow window, PopupCallbacks callbacks, int action) {
        this.action = action;
        this.window = window;
        this.callbacks = callbacks;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Dismissal comes before the callback, so the callback runs with the popup already
            // closed.
            case 0:
                window.dismiss();
                callbacks.onCancel();
                break;

            // Any value other than 0, such as 1 or -1, is treated as confirm.
            default:
                window.dismiss();
                callbacks.onConfirm();
                break;
        }
    }
}
