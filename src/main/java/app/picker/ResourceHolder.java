package app.picker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Cell of the icon grid (MixedListAdapter mode 1); onCreateViewHolder sets the fields.
 */
public final class ResourceHolder extends RecyclerView.ViewHolder {
    public View resRoot;
    public ImageView resIcon;

    public ResourceHolder(View view) {
        super(view);
    }
}
