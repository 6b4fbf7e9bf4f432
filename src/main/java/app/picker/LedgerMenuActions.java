/*
 * Edit and delete actions for a drawer ledger; the same object also handles the delete
 * confirmation's button. Delete is refused while the drawer's adapter holds one ledger or fewer,
 * so at least one ledger remains. Otherwise a confirmation dialog runs DispatchTask 0 on the
 * cached executor, with the ledger wrapped in an ObjectHolder.
 */
package app.picker;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.manager.money.App;
import com.manager.money.StringIds;
import com.manager.money.fragment.NavigationDrawerFragment;
import com.manager.money.model.Ledger;

import app.dialog.AdManager;
import app.dialog.MenuActions;
import app.holder.ObjectHolder;
import app.report.DispatchTask;

/**
 * Menu of a ledger row in the drawer: edit opens the ledger dialog; delete keeps the last ledger
 * (a toast says so) and otherwise asks first, then DispatchTask 0 marks the ledger deleted.
 */
public final class LedgerMenuActions implements MenuActions, DialogInterface.OnClickListener {
    public final NavigationDrawerFragment fragment;
    public final Ledger ledger;

    public LedgerMenuActions(NavigationDrawerFragment fragment, Ledger ledger) {
        this.fragment = fragment;
        this.ledger = ledger;
    }

    @Override
    public void onEdit() {
        fragment.showLedgerDialog(ledger);
    }

    @Override
    public void onDelete() {
        // A detached fragment gives no context for the toast's dialog path, so the delete is
        // ignored.
        if (fragment.getActivity() == null) {
            return;
        }
        // Example: with two ledgers shown the confirmation opens; with one, the toast shows and
        // nothing is deleted.
        if (fragment.ledgerAdapter.items.size() <= 1) {
            AdManager.showToast(StringIds.toast_last_ledger_delete);
            return;
        }
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage(StringIds.dialog_delete)
                .setPositiveButton(StringIds.global_delete, this)
                .setNegativeButton(StringIds.global_cancel, null)
                .show();
    }

    @Override
    public void onShare() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button carries this listener, so which needs no check.
        App.instance.cachedExecutor.execute(new DispatchTask(0, new ObjectHolder(ledger)));
    }
}
