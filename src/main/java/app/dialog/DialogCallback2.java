/*
 * Callback that receives a MaterialDialog through its single onDialog method.
 */
package app.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

public interface DialogCallback2 {
    void onDialog(MaterialDialog dialog);
}
