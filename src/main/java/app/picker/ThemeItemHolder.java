package app.picker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A theme row of item_theme_list; OptionListAdapter assigns the fields after inflating.
 */
public final class ThemeItemHolder extends RecyclerView.ViewHolder {
    public View themeItem;
    public ImageView themeImage;
    public View vipBadge;
    public View selectBadge;

    public ThemeItemHolder(View view) {
        super(view);
    }
}
