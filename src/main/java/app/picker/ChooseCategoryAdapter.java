/*
 * Shows categories to pick from and marks the current choice. In mode 0 the choice is one
 * highlighted adapter position derived from the level-one index. In any other mode, each category
 * whose two position levels match the stored pair shows a check mark. In mode 0, setSelection
 * raises a flag when the level-one index changes, and the next non-empty submitList then replaces
 * the items with a full refresh instead of an animated diff.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;
import com.manager.money.model.Category;

import app.dialog.DefaultData;

import java.util.ArrayList;
import java.util.List;

public final class ChooseCategoryAdapter extends RecyclerView.Adapter {

    public final ArrayList items = new ArrayList();
    public CategoryItemListener listener = null;
    public int mode = 0;
    /**
     * When true, mode 0 shifts the highlighted row down by one, so level-one index 3 highlights
     * adapter position 4.
     */
    public boolean hasOffset = false;
    public int positionL1 = -1;
    public int positionL2 = -1;
    /**
     * Starts at -1, which matches no adapter position, so nothing is highlighted until
     * setSelection runs.
     */
    public int selectedPosition = -1;
    /**
     * Set by setSelection and cleared only by the next non-empty submitList.
     */
    public boolean pendingReset = false;

    public final void submitList(List list) {
        // A null or empty list clears the adapter without touching pendingReset, so a pending full
        // refresh carries over to the next non-empty list.
        if (list == null || list.size() == 0) {
            this.items.clear();
            notifyDataSetChanged();
            return;
        }
        if (this.pendingReset) {
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
            this.pendingReset = false;
        } else {
            // The diff must be computed before items is cleared, because the callback holds this
            // same items list as its old list.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CategoryDiffCallback(this.items, (ArrayList) list, 1));
            this.items.clear();
            this.items.addAll(list);
            // The updates are dispatched after the swap so that rebinding reads the new items.
            diffResult.dispatchUpdatesTo(this);
        }
    }

    public final void setSelection(int pos1, int pos2) {
        // A full refresh is forced only when the level-one index really changes in mode 0;
        // reselecting the same index keeps the diff path.
        if (pos1 != this.positionL1 && this.mode == 0) {
            this.pendingReset = true;
        }
        this.positionL1 = pos1;
        this.positionL2 = pos2;
        if (this.mode == 0) {
            int index = pos1;
            if (this.hasOffset) {
                index = index + 1;
            }
            this.selectedPosition = index;
        } else {
            // Outside mode 0, binding matches on positionL1 and positionL2 directly, so this value
            // is not what draws the check marks.
            this.selectedPosition = pos2;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Category category = (Category) this.items.get(i);
        if (viewHolder instanceof CategoryChoiceHolder) {
            CategoryChoiceHolder holder = (CategoryChoiceHolder) viewHolder;
            holder.title.setText(category.getName());
            Glide.with(holder.icon.getContext()).load(DefaultData.loadDrawable(App.instance, category.getIcon())).into(holder.icon);
            // Both markers are hidden first so that a recycled holder never keeps the previous
            // row's marker.
            holder.background.setVisibility(View.GONE);
            holder.check.setVisibility(View.GONE);
            if (this.mode == 0) {
                if (this.selectedPosition == i) {
                    holder.background.setVisibility(View.VISIBLE);
                } else {
                    holder.background.setVisibility(View.GONE);
                }
            } else if (this.positionL1 == category.getPositionL1() && this.positionL2 == category.getPositionL2()) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }
            // Each bind attaches a new listener that holds this adapter and the holder.
            holder.item.setOnClickListener(new CategoryChoiceClickListener(this, holder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_choose, viewGroup, false);
        CategoryChoiceHolder holder = new CategoryChoiceHolder(inflate);
        holder.item = inflate.findViewById(ViewIds.choose_item);
        holder.background = inflate.findViewById(ViewIds.choose_bg);
        holder.title = (TextView) inflate.findViewById(ViewIds.choose_item_title);
        holder.icon = (ImageView) inflate.findViewById(ViewIds.choose_item_icon);
        holder.iconBg = inflate.findViewById(ViewIds.choose_item_icon_bg);
        holder.check = (ImageView) inflate.findViewById(ViewIds.choose_item_check);
        return holder;
    }
}
