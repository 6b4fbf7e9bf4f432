/*
 * Holds the views of one category choice row. The constructor leaves every field null, so the
 * creating code must assign them before any of them is used.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryChoiceHolder extends RecyclerView.ViewHolder {
    /**
     * Shown as the selection mark in mode 0 by `CategoryChoiceClickListener`; `check` plays that
     * role in other modes.
     */
    public View background;
    public View item;
    public ImageView check;
    public ImageView icon;
    public View iconBg;
    public TextView title;

    public CategoryChoiceHolder(View v) {
        super(v);
    }
}
