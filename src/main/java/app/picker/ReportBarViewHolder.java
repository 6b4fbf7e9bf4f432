/*
 * Holds the views of one report row: an icon, name, amount and percent texts, and a
 * RoundCornersBar. The fields stay unset until the creating code assigns them.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.view.RoundCornersBar;

public final class ReportBarViewHolder extends RecyclerView.ViewHolder {
    public View root;
    public ImageView iconView;
    public TextView nameView;
    public TextView amountView;
    public TextView percentView;
    public RoundCornersBar bar;

    public ReportBarViewHolder(View view) {
        super(view);
    }
}
