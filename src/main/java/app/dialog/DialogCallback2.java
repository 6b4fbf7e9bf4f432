package app.dialog;

import widget.ConfirmDialog;

/**
 * Single-method callback that receives a ConfirmDialog instance to act on.
 */
public interface DialogCallback2 {
    void onDialog(ConfirmDialog dialog);
}
