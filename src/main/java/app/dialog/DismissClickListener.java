/*
 * Click handler that closes the given CustomDialog, and does nothing when it was built with null.
 */
package app.dialog;

import android.view.View;

import com.manager.money.base.BaseDialog;
import com.manager.money.view.CustomDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final CustomDialog dialog;

    public DismissClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Reads the field through its BaseDialog supertype, which exposes dismiss.
        BaseDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
