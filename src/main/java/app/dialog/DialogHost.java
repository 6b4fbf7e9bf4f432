/*
 * Contract for an object that reports whether it is visible and can hide itself.
 */
package app.dialog;

public interface DialogHost {
    boolean isVisible();

    void hide();
}
