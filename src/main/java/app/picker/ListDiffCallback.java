/*
 * DiffUtil callback that compares two lists, with every element cast to Ledger. oldList and
 * newList must be set before the diff runs. Rows are matched by createTime.
 */
package app.picker;

import androidx.recyclerview.widget.DiffUtil;

import com.manager.money.model.Ledger;

import java.util.List;

/** Diff of two ledger lists (kind 2): rows match by createTime and are equal when they look the same. */
public final class ListDiffCallback extends DiffUtil.Callback {
    public final int kind;
    public List oldList;
    public List newList;

    public ListDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return ((Ledger) oldList.get(oldPosition)).getCreateTime() == ((Ledger) newList.get(newPosition)).getCreateTime();
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        Ledger before = (Ledger) oldList.get(oldPosition);
        Ledger after = (Ledger) newList.get(newPosition);
        // A matched row counts as unchanged only when updateTime, priority and position all agree.
        // Example: the same createTime with position 3 then 4 is reported as a change to that row,
        // not as a removal and an insertion.
        return before.getUpdateTime() == after.getUpdateTime() && before.getPriority() == after.getPriority()
                && before.getPosition() == after.getPosition();
    }
}
