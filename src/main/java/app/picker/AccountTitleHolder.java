package app.picker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Group title (assets or liabilities) of the account manager list; onCreateViewHolder sets typeText.
 */
public final class AccountTitleHolder extends RecyclerView.ViewHolder {
    public TextView typeText;

    public AccountTitleHolder(View view) {
        super(view);
    }
}
