/*
 * Holds a group header row's views, including the arrow icon that TransGroupToggleListener flips;
 * the constructor assigns none of them.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TransGroupHolder extends RecyclerView.ViewHolder {
    public ImageView arrowIcon;
    public TextView dateText;
    public TextView descText;
    public View headerView;
    public TextView titleText;
    public TextView totalText;
    public TextView amountText;

    public TransGroupHolder(View view) {
        super(view);
    }
}
