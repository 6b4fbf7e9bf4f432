package app.picker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.ViewIds;

/**
 * "Add account" row closing each group of the account manager list.
 */
public final class AccountAddHolder extends RecyclerView.ViewHolder {
    public final View addRow;
    public final TextView addText;

    public AccountAddHolder(View view) {
        super(view);
        this.addRow = view.findViewById(ViewIds.account_item_add);
        this.addText = (TextView) view.findViewById(ViewIds.account_item_add_text);
    }
}
