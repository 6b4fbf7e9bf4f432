/*
 * Row holder for a check-list item. Its label, check image and highlight view are assigned after
 * construction by the adapters that inflate `item_setting_choose_list`.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextIconHolder extends RecyclerView.ViewHolder {
    public ImageView checkImage;
    public View checkHighlight;
    public TextView textView;

    public TextIconHolder(View v) {
        super(v);
    }
}
