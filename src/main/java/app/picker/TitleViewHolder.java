/*
 * Recycler view holder with one title text view, which the code that creates it fills in.
 */
package app.picker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public TitleViewHolder(View view) {
        super(view);
    }
}
