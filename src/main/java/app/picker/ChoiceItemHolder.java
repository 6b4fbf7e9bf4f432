/*
 * Caches one period-list row's views and is kept as that row's tag by ChooseListAdapter.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ChoiceItemHolder {
    public ImageView check;
    public View checkHighlight;
    public View item;
    public TextView text;
}
