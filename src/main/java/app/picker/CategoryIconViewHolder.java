/*
 * Holds the root, icon, title and divider views of one category row; the constructor leaves them
 * unset for the caller to fill.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryIconViewHolder extends RecyclerView.ViewHolder {
    public View root;
    public ImageView iconImage;

    public TextView titleText;
    public View dividerView;

    public CategoryIconViewHolder(View view) {
        super(view);
    }
}
