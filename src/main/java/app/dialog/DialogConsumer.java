package app.dialog;

import widget.ConfirmDialog;

/**
 * Single-method consumer of a ConfirmDialog, called through accept2.
 */
public interface DialogConsumer {
    void accept2(ConfirmDialog up);
}
