/*
 * Handles the save tap in the navigation drawer's ledger dialog. It checks that the ledger has a
 * name, closes the dialog and hands the rest of the work to the app's executor. A blank name stops
 * everything before the dialog is touched.
 */
package app.report;

import android.text.TextUtils;
import android.view.View;

import app.dialog.AdManager;
import app.tasks.DispatchRunnable;
import com.manager.money.App;
import com.manager.money.StringIds;
import com.manager.money.base.BaseDialog;
import com.manager.money.fragment.NavigationDrawerFragment;
import com.manager.money.model.Ledger;
import com.manager.money.view.CustomDialog;

public final class LedgerSaveClickListener implements View.OnClickListener {

    public final NavigationDrawerFragment fragment;
    public final Ledger ledger;
    public final CustomDialog dialog;
    public final boolean dismissOnSave;

    public LedgerSaveClickListener(NavigationDrawerFragment navigationDrawerFragment, Ledger ledger, CustomDialog customDialog, boolean dismiss) {
        this.fragment = navigationDrawerFragment;
        this.ledger = ledger;
        this.dialog = customDialog;
        this.dismissOnSave = dismiss;
    }

    @Override
	public void onClick(View view) {
        // TextUtils.isEmpty treats both null and an empty name as missing; the error is drawn on
        // the name field and its divider, and the dialog stays open so the name can be entered.
        if (TextUtils.isEmpty(ledger.getName())) {
            NavigationDrawerFragment navigationDrawerFragment = fragment;
            AdManager.showInputError(navigationDrawerFragment.ledgerNameText, navigationDrawerFragment.ledgerNameDivider, StringIds.global_empty_hint);
            return;
        }
        BaseDialog baseDialog = dialog;
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        App app = App.instance;
        // The task is built with code 29 and this listener, which gives it the fragment, ledger
        // and flags held here, and it runs on the app's executor rather than inside the click.
        DispatchRunnable task = new DispatchRunnable(29, this);
        app.executor.execute(task);
    }
}
