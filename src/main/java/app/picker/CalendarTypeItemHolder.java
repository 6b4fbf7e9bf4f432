/*
 * Caches the four child views of one calendar-type row so that CalendarTypeAdapter avoids repeated
 * lookups.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CalendarTypeItemHolder {
    public TextView textView;
    public View background;
    public ImageView checkView;
    public View highlightView;
}
