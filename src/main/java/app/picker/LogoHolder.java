package app.picker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Cell of the logo grid (MixedListAdapter mode 2); onCreateViewHolder sets the fields.
 */
public final class LogoHolder extends RecyclerView.ViewHolder {
    public View root;
    public ImageView logoIcon;

    public LogoHolder(View view) {
        super(view);
    }
}
