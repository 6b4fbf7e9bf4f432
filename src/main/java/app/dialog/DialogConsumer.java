/*
 * Single-method hook that hands a MaterialDialog to accept2.
 */
package app.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

public interface DialogConsumer {
    void accept2(MaterialDialog up);
}
