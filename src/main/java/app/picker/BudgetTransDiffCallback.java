/*
 * Supplies DiffUtil with the rules for pairing and comparing rows of two lists. The lists hold
 * Trans items or Budget items, depending on which constructor was used. The no-argument
 * constructor sets type 0, which compares Budget items; the two-list constructor sets type 1,
 * which compares Trans items. DiffUtil reads the two sizes, pairs rows with areItemsTheSame, then
 * calls areContentsTheSame on paired rows to decide whether each one needs rebinding. The
 * no-argument constructor leaves both lists null, so they must be assigned before the callback
 * reaches DiffUtil.
 */
package app.picker;

import com.manager.money.model.Budget;
import com.manager.money.model.Trans;

import java.util.ArrayList;
import java.util.List;

public final class BudgetTransDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

    /**
     * Fixed at construction: 1 selects the Trans rules, and every other value falls to the Budget
     * rules.
     */
    public final int type;
    public ArrayList oldList;
    public List newList;

    public BudgetTransDiffCallback() {
        this.type = 0;
    }

    public BudgetTransDiffCallback(ArrayList arrayList, List list) {
        this.type = 1;
        this.oldList = arrayList;
        this.newList = list;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        switch (this.type) {
            case 1:
                Trans trans = (Trans) this.oldList.get(oldPosition);
                Trans trans2 = (Trans) this.newList.get(newPosition);
                // Only rows whose new item has list type 0 can compare as unchanged; every other
                // list type reports changed, so those rows are rebound on each diff.
                if (trans2.getListType() == 0) {
                    if (trans.getUpdateTime() == trans2.getUpdateTime() && trans.hasValue() == trans2.hasValue() && trans.getType() == trans2.getType() && trans.getCategory() == trans2.getCategory() && trans.getIncome() == trans2.getIncome() && trans.getExpense() == trans2.getExpense() && trans.getTotal() == trans2.getTotal() && trans.getAmount() == trans2.getAmount()) {
                        return true;
                    }
                }
                break;
            default:
                Budget budget = (Budget) this.oldList.get(oldPosition);
                Budget budget2 = (Budget) this.newList.get(newPosition);
                // A budget counts as unchanged when both update time and expense match; no other
                // field is compared.
                if (budget.getUpdateTime() == budget2.getUpdateTime() && budget.getExpense() == budget2.getExpense()) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        switch (this.type) {
            case 1:
                Trans trans = (Trans) this.oldList.get(oldPosition);
                Trans trans2 = (Trans) this.newList.get(newPosition);
                if (trans2.getListType() == 0) {
                    // A looping transaction on either side never pairs with anything, so DiffUtil
                    // handles it as a removal plus an insertion.
                    if (trans.getLoop() != 0 || trans2.getLoop() != 0) {
                        break;
                    }
                    if (trans.getCreateTime() == trans2.getCreateTime()) {
                        return true;
                    }
                } else if (trans.getStartTime() == trans2.getStartTime() && trans.getEndTime() == trans2.getEndTime()) {
                    return true;
                }
                break;
            default:
                Budget budget = (Budget) this.oldList.get(oldPosition);
                Budget budget2 = (Budget) this.newList.get(newPosition);
                // Budgets are paired by creation time alone.
                if (budget.getCreateTime() == budget2.getCreateTime()) {
                    return true;
                }
            break;
        }
        return false;
    }

    @Override
    public final int getNewListSize() {
        // Both branches return the same list's size, so the type has no effect on the count.
        switch (this.type) {
            case 1:
                return this.newList.size();
            default:
                return this.newList.size();
        }
    }

    @Override
    public final int getOldListSize() {
        switch (this.type) {
            case 1:
                return this.oldList.size();
            default:
                return this.oldList.size();
        }
    }
}
