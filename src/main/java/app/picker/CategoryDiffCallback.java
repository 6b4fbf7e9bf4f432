/*
 * Gives DiffUtil pairing and content rules for four kinds of list, chosen by the type argument: 0
 * is accounts, 1 is categories, 2 is ledgers and any other value is report categories. Rows are
 * paired by creation time for the first three kinds and by category id for report rows. Content
 * equality then adds update time and, where the model has them, position fields; for report rows
 * it uses the totals, icon and name. The one-argument constructor leaves both lists null, so they
 * must be set before use. ChooseCategoryAdapter uses the three-argument form with type 1.
 */
package app.picker;

import com.manager.money.model.Account;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.model.ReportCategory;

import java.util.ArrayList;

public final class CategoryDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

    public final int type;
    public ArrayList oldList;
    public ArrayList newList;

    public CategoryDiffCallback(int i) {
        this.type = i;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        switch (this.type) {
            case 0:
                Account account = (Account) this.oldList.get(oldPosition);
                Account account2 = (Account) this.newList.get(newPosition);
                // An account counts as unchanged only when both its creation time and its update
                // time match.
                return account.getCreateTime() == account2.getCreateTime() && account.getUpdateTime() == account2.getUpdateTime();
            case 1:
                Category category = (Category) this.oldList.get(oldPosition);
                Category category2 = (Category) this.newList.get(newPosition);
                // Moving a category changes either position level, and that counts as a content
                // change even if the update time stays the same, so the row is rebound.
                return category.getCreateTime() == category2.getCreateTime() && category.getUpdateTime() == category2.getUpdateTime() && category.getPositionL1() == category2.getPositionL1() && category.getPositionL2() == category2.getPositionL2();
            case 2:
                Ledger ledger = (Ledger) this.oldList.get(oldPosition);
                Ledger ledger2 = (Ledger) this.newList.get(newPosition);
                // A ledger whose position changed is rebound even if its update time is the same.
                return ledger.getCreateTime() == ledger2.getCreateTime() && ledger.getUpdateTime() == ledger2.getUpdateTime() && ledger.getPosition() == ledger2.getPosition();
            default:
                ReportCategory reportCategory = (ReportCategory) this.oldList.get(oldPosition);
                ReportCategory reportCategory2 = (ReportCategory) this.newList.get(newPosition);
                // Totals are compared as doubles with ==. Icon and name are compared with equals
                // called on the old item, so those two must be non-null there.
                return reportCategory.getCategoryTotal() == reportCategory2.getCategoryTotal() && reportCategory.getTotal() == reportCategory2.getTotal() && reportCategory.getCategoryIcon().equals(reportCategory2.getCategoryIcon()) && reportCategory.getCategoryName().equals(reportCategory2.getCategoryName());
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        switch (this.type) {
            case 0:
                Account account = (Account) this.oldList.get(oldPosition);
                Account account2 = (Account) this.newList.get(newPosition);
                // Creation time alone serves as an account's identity.
                return account.getCreateTime() == account2.getCreateTime();
            case 1:
                Category category = (Category) this.oldList.get(oldPosition);
                Category category2 = (Category) this.newList.get(newPosition);
                return category.getCreateTime() == category2.getCreateTime();
            case 2:
                Ledger ledger = (Ledger) this.oldList.get(oldPosition);
                Ledger ledger2 = (Ledger) this.newList.get(newPosition);
                return ledger.getCreateTime() == ledger2.getCreateTime();
            default:
                ReportCategory reportCategory = (ReportCategory) this.oldList.get(oldPosition);
                ReportCategory reportCategory2 = (ReportCategory) this.newList.get(newPosition);
                // Report rows pair by category id, so the same category with new totals is
                // reported as changed, not as removed and reinserted.
                return reportCategory.getCategoryId() == reportCategory2.getCategoryId();
        }
    }

    /**
     * getNewListSize() returns the new list's size and getOldListSize() the old list's, for every type.
     */
    @Override
    public final int getNewListSize() {
        switch (this.type) {
            case 0:
                return this.newList.size();
            case 1:
                return this.newList.size();
            case 2:
                return this.newList.size();
            default:
                return this.newList.size();
        }
    }

    @Override
    public final int getOldListSize() {
        switch (this.type) {
            case 0:
                return this.oldList.size();
            case 1:
                return this.oldList.size();
            case 2:
                return this.oldList.size();
            default:
                return this.oldList.size();
        }
    }

    /**
     * The lists are stored as passed, not copied, so the caller must not change them until
     * calculateDiff has finished.
     */
    public CategoryDiffCallback(ArrayList oldList, ArrayList newList, int i) {
        this.type = i;
        this.oldList = oldList;
        this.newList = newList;
    }
}
