/*
 * Holds a list row's root view, icon and text views for name, amount, note and time; the
 * constructor assigns none of them, so the creating code must fill each field.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AccountHolder extends RecyclerView.ViewHolder {
    public TextView amountText;
    public ImageView icon;
    public TextView nameText;
    public TextView noteText;
    public View root;
    public TextView timeText;

    public AccountHolder(View view) {
        super(view);
    }
}
