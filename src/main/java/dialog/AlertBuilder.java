/*
 * Collects a dialog's title, message and buttons into one DialogBuilder, which callers then show
 * through the dialog field. Each setter also marks its section as present, so a section that is
 * never set stays off.
 */
package dialog;

import android.content.Context;

import app.dialog.DialogBuilder;
import app.dialog.DialogCallback2;

/**
 * Fills a DialogBuilder for a message with up to two buttons. Each text is the given string, or the
 * string resource when the string is null.
 */
public final class AlertBuilder {
    public final Context context;
    public final DialogBuilder dialog = new DialogBuilder();

    public AlertBuilder(Context context) {
        this.context = context;
        dialog.setContext(context);
    }

    /**
     * When title is null, titleRes must name a real string resource, or getString throws.
     */
    public void setTitle(String title, int titleRes) {
        dialog.setHasTitle(true);
        dialog.setTitle(title != null ? title : context.getString(titleRes));
    }

    public void setMessage(String message, int messageRes) {
        dialog.setHasMessage(true);
        dialog.setMessage(message != null ? message : context.getString(messageRes));
    }

    /**
     * The enabled value is passed through, so a caller can show the positive button disabled; the
     * listener receives the press.
     */
    public void setPositiveButton(int textRes, String text, boolean enabled, DialogCallback2 listener) {
        dialog.setHasPositive(true);
        dialog.setPositiveText(text != null ? text : context.getString(textRes));
        dialog.setPositiveEnabled(enabled);
        dialog.setPositiveListener(listener);
    }

    public void setNegativeButton(int textRes, String text, DialogCallback2 listener) {
        dialog.setHasNegative(true);
        dialog.setNegativeText(text != null ? text : context.getString(textRes));
        dialog.setNegativeListener(listener);
    }
}
