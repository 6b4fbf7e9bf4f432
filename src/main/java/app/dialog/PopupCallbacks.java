/*
 * Confirm and cancel hooks, which PopupActionClickListener calls after dismissing its popup.
 */
package app.dialog;

public interface PopupCallbacks {
    void onConfirm();

    void onCancel();
}
