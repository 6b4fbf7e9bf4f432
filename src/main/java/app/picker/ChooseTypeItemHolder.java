/*
 * A plain view cache for one choice row: its container, label, check icon and highlight.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ChooseTypeItemHolder {
    public View item;
    public TextView text;
    public ImageView check;
    public View highlight;
}
