/*
 * Holds a report row's name, amount and percent text views and a divider; the fields are assigned
 * after construction.
 */
package app.picker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportItemViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView amountText;
    public TextView percentText;
    public View divider;

    public  ReportItemViewHolder(View view) {
        super(view);
    }
}
