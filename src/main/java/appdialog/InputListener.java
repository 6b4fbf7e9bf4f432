package appdialog;

/**
 * Told the text a user entered in a dialog.
 */
public interface InputListener {
    void onValueEntered(String value);
}
