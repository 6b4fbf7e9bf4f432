package callbacks;

import com.afollestad.materialdialogs.MaterialDialog;

import app.dialog.DialogCallback2;

/**
 * The no of a question (kind 17): the dialog closes and nothing else happens.
 */
public final class DismissListener implements DialogCallback2 {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDialog(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
