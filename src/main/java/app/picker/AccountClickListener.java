/*
 * Handles a tap on one account row of AccountPickerAdapter. It moves the adapter's selected
 * position to this row and refreshes the previously selected row. It then shows this row's check
 * mark in mode 0 or its arrow in any other mode, and passes the account and position to the
 * adapter's listener if one is set.
 */
package app.picker;

import android.view.View;

import com.manager.money.model.Account;

public final class AccountClickListener implements View.OnClickListener {
    public final AccountPickerAdapter adapter;
    public final CategoryItemViewHolder holder;
    public final int position;
    public final Account item;

    public AccountClickListener(AccountPickerAdapter adapter, int position, CategoryItemViewHolder holder, Account account) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        item = account;
    }

    @Override
    public void onClick(View v) {
        int oldPosition = adapter.selectedPosition; // 老的选中项
        adapter.selectedPosition = this.position; // 设置新的选中项
        // The range check skips the refresh when nothing was selected before (a negative index) or
        // when the old index no longer fits the list.
        if (oldPosition >= 0 && oldPosition < adapter.items.size()) {
            adapter.notifyItemChanged(oldPosition);
        }
        if (adapter.mode == 0) {
            holder.checkedMark.setVisibility(View.VISIBLE);
        } else {
            holder.arrowIcon.setVisibility(View.VISIBLE);
        }
        AccountSelectListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }
}
