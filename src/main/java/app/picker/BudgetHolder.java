/*
 * Holds the views of one budget card: icon, name, period text, today label and line, rounded
 * progress bar with its percent label, and the total and remaining texts. The fields are filled by
 * BudgetAdapter.findViews, not by the constructor.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.view.RoundCornersBar;

public final class BudgetHolder extends RecyclerView.ViewHolder {
    public View currentTimeLine;
    public TextView currentTimeText;
    public ImageView icon;
    public View itemLayout;
    public View moreButton;
    public TextView nameText;
    public TextView progressText;
    public RoundCornersBar progressBar;
    public TextView remainText;
    public TextView timeText;
    public TextView totalText;

    public BudgetHolder(View view) {
        super(view);
    }
}
