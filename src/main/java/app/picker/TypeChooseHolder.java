/*
 * A view cache that TypeChooseAdapter stores as a row's tag: container, label, check icon and
 * highlight.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TypeChooseHolder {
    public View item;
    public TextView text;
    public ImageView check;
    public View highlight;
}
