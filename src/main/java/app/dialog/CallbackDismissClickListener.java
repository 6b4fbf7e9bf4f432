/*
 * Click handler that passes an empty string to a StringCallback and then closes the CustomDialog,
 * if one was given.
 */
package app.dialog;

import android.view.View;

import com.manager.money.base.BaseDialog;
import com.manager.money.view.CustomDialog;

public final class CallbackDismissClickListener implements View.OnClickListener {
    public final StringCallback callback;
    public final CustomDialog dialog;

    public CallbackDismissClickListener(StringCallback callback, CustomDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The callback fires before the dismiss, even when no dialog was supplied.
        this.callback.onResult("");
        BaseDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
