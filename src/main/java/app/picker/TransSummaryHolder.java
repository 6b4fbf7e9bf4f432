/*
 * Holds a summary row's views: header, date, total, title, description, amount and arrow icon. The
 * constructor assigns none of them, so the creating code must fill every field.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TransSummaryHolder extends RecyclerView.ViewHolder {
    public TextView amountText;
    public ImageView arrowIcon;
    public TextView dateText;
    public TextView descText;
    public View headerView;
    public TextView titleText;
    public TextView totalText;

    public TransSummaryHolder(View view) {
        super(view);
    }
}
