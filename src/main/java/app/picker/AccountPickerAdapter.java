/*
 * Shows accounts in a list, each row with the account name and an icon that Glide loads from the
 * drawable resolved for the account's icon string. `setItems` replaces the list, using `DiffUtil`
 * for a non-empty list and a full refresh otherwise. In mode 0 a checked mark follows
 * `selectedPosition`, which binding fills in lazily with the first row bound whose account type
 * equals `selectedAccount`'s. In other modes an arrow marks the row whose create time equals
 * `selectedAccount`'s. Every bind attaches a new `AccountClickListener` built from the adapter,
 * position, holder and account.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DefaultData;

import com.bumptech.glide.Glide;
import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;
import com.manager.money.model.Account;

import java.util.ArrayList;
import java.util.List;

public final class AccountPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives selection events; it is not read in this class, so the click listener created at
     * bind time is what can use it.
     */
    public AccountSelectListener listener = null;
    public final ArrayList<Account> items = new ArrayList<>();
    /**
     * 0 selects the checked-mark style driven by `selectedPosition`; any other value selects the
     * arrow style driven by `selectedAccount`.
     */
    public int mode = 0;
    /**
     * -1 means nothing is chosen yet; in mode 0 binding replaces it with the first matching row it
     * meets.
     */
    public int selectedPosition = -1;
    /**
     * Reference account for both modes; in mode 0 it must be non-null while `selectedPosition` is
     * -1, because its type is read during binding.
     */
    public Account selectedAccount = null;

    public void setItems(List<Account> items) {
        ArrayList<Account> list = this.items;
        if (items != null && items.size() != 0) {
            // The cast requires the caller to pass an `ArrayList`; any other `List` implementation
            // throws `ClassCastException` here.
            ArrayList<Account> newItems = (ArrayList) items;
            // The diff is calculated before the backing list is cleared, since the callback is
            // given both the old and the new contents.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CategoryDiffCallback(list, newItems, 0));
            list.clear();
            list.addAll(newItems);
            // Updates are dispatched only after the list holds the new items, so rows rebound by
            // the dispatch read the new data.
            diffResult.dispatchUpdatesTo(this);
            return;
        }
        // A null or empty argument empties the list and redraws every row instead of diffing.
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Account account = this.items.get(position);
        if (holder instanceof CategoryItemViewHolder) {
            CategoryItemViewHolder categoryItemViewHolder = (CategoryItemViewHolder) holder;
            categoryItemViewHolder.labelView.setText(account.getName());
            String icon = account.getIcon();

            ImageView iconView = categoryItemViewHolder.iconView;
            // `DefaultData.loadDrawable` resolves the icon string against the application
            // instance, and Glide loads the result into the row's icon view.
            Glide.with(iconView.getContext()).load(DefaultData.loadDrawable(App.instance, icon)).into(iconView);

            View checkedMark = categoryItemViewHolder.checkedMark;
            // Both markers are hidden first because holders are recycled; each mode then turns on
            // only its own marker.
            checkedMark.setVisibility(View.GONE);
            ImageView arrowIcon = categoryItemViewHolder.arrowIcon;
            arrowIcon.setVisibility(View.GONE);
            if (this.mode == 0) {
                // Example: with `selectedPosition` -1, `selectedAccount` of type 2, and rows 0, 1,
                // 2 of types 1, 2, 2 bound in order, row 1 becomes selected and row 2 stays
                // unchecked.
                if (this.selectedPosition == -1 && this.selectedAccount.getType() == account.getType()) {
                    this.selectedPosition = position;
                }
                if (this.selectedPosition == position) {
                    checkedMark.setVisibility(View.VISIBLE);
                } else {
                    checkedMark.setVisibility(View.GONE);
                }
            } else {
                Account selected = this.selectedAccount;
                if (selected != null) {
                    // Rows are matched by create time rather than by position, so the arrow stays
                    // on the same account after the list is reordered.
                    if (selected.getCreateTime() == account.getCreateTime()) {
                        arrowIcon.setVisibility(View.VISIBLE);
                    } else {
                        arrowIcon.setVisibility(View.GONE);
                    }
                } else {
                    arrowIcon.setVisibility(View.GONE);
                }
            }
            // The listener captures the position at bind time, so it goes stale if rows move
            // without being rebound.
            AccountClickListener listener = new AccountClickListener(
                    this, position, categoryItemViewHolder, account);
            categoryItemViewHolder.root.setOnClickListener(listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                LayoutResources.item_choose, parent, false);
        CategoryItemViewHolder categoryItemViewHolder = new CategoryItemViewHolder(view);
        categoryItemViewHolder.root = view.findViewById(ViewIds.choose_item);
        categoryItemViewHolder.checkedMark = view.findViewById(ViewIds.choose_bg);
        categoryItemViewHolder.labelView = (TextView) view.findViewById(ViewIds.choose_item_title);
        categoryItemViewHolder.iconView = (ImageView) view.findViewById(ViewIds.choose_item_icon);
        categoryItemViewHolder.selectedMark = view.findViewById(ViewIds.choose_item_icon_bg);
        categoryItemViewHolder.arrowIcon = (ImageView) view.findViewById(ViewIds.choose_item_check);
        return categoryItemViewHolder;
    }
}
