/*
 * Receives a string result; CallbackDismissClickListener always passes an empty string.
 */
package app.dialog;

public interface StringCallback {
    void onResult(String result);
}
