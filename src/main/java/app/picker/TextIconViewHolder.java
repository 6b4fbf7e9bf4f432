/*
 * RecyclerView holder for a row with a container, icon and title; callers assign these fields
 * after construction.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextIconViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public ImageView icon;
    public TextView title;

    public TextIconViewHolder(View view) {
        super(view);
    }
}
