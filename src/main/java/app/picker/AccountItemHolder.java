package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Account row of the account manager list (MixedListAdapter mode 0); onCreateViewHolder sets the
 * fields.
 */
public final class AccountItemHolder extends RecyclerView.ViewHolder {
    public View row;
    public TextView titleText;
    public TextView amountText;
    public ImageView iconView;
    public ImageView moreButton;

    public AccountItemHolder(View view) {
        super(view);
    }
}
