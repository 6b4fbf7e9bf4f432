/*
 * Recycler view holder with a single title text view, which the caller assigns after construction.
 */
package app.picker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
