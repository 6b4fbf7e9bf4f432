/*
 * Holds the views of one picker row. AccountClickListener shows its checkedMark or its arrowIcon
 * when the row is tapped, depending on the adapter's mode, and the fields start unset.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryItemViewHolder extends RecyclerView.ViewHolder {
    public View root;
    public TextView labelView;
    public View selectedMark;
    public ImageView arrowIcon;
    public View checkedMark;

    public ImageView iconView;

    public CategoryItemViewHolder( View view) {
        super(view);
    }
}
