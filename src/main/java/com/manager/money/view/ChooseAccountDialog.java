/*
 * Two-level account picker dialog. The left list holds two fixed groups and the right list holds
 * the accounts of one group. Loading runs on the app's cached executor through AccountListLoader,
 * which posts its result to AccountListApplier on the UI thread. Group taps refill the right list;
 * account taps close the dialog and report the account's creation time. The transaction and pay
 * type must be set before initView, because that call starts the first load.
 */
package com.manager.money.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.AccountPickerAdapter;

import com.manager.money.App;
import com.manager.money.DrawableResources;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.model.Account;
import com.manager.money.model.Trans;

import java.util.ArrayList;

public class ChooseAccountDialog extends CustomDialog implements View.OnClickListener {
    /**
     * Read off the UI thread by the loader to find the account in use. Null leaves no account
     * selected.
     */
    public Trans trans;
    /**
     * 0 selects the transaction's pay-from account; any other value selects its pay-to account.
     */
    public int payType;
    public OnActionListener onActionListener;

    public AccountPickerAdapter l2Adapter;
    public AccountPickerAdapter l1Adapter;
    /**
     * Filled once in initView with the two synthetic groups. l2Items, in contrast, is replaced on
     * the UI thread by the applier and by the group listener.
     */
    public final ArrayList<Account> l1Items = new ArrayList<>();
    public final ArrayList<Account> l2Items = new ArrayList<>();

    public ChooseAccountDialog(Context context) {
        this.context = context;
    }

    @Override
    public final void initView(View view) {
        // The title, action icon, action listener and custom view are all assigned before the base
        // initView runs, so that call receives them already set.
        title = App.instance.getResources().getString(StringIds.account);

        action1Icon = DrawableResources.ic_dialog_setting;
        action1Listener = new AccountSettingsAction(this);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        customView = inflater.inflate(LayoutResources.dialog_2level_choose,null,false);

        super.initView(view);

        customView.findViewById(ViewIds.choose_add).setOnClickListener(new AccountAddClickListener(this));

        RecyclerView l1Rv = customView.findViewById(ViewIds.choose_l1_rv);
        RecyclerView l2Rv = customView.findViewById(ViewIds.choose_l2_rv);

        l1Adapter = new AccountPickerAdapter();
        l1Adapter.mode = 0;
        l2Adapter = new AccountPickerAdapter();
        l2Adapter.mode = 1;

        l1Rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        l1Rv.setNestedScrollingEnabled(true);
        l1Rv.setAdapter(l1Adapter);

        l2Rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        l2Rv.setNestedScrollingEnabled(true);
        l2Rv.setAdapter(l2Adapter);

        l1Adapter.listener = new AccountGroupClickListener(this);
        l2Adapter.listener = new AccountChoiceListener(this);

        // first level: asset and liability groups
        l1Items.clear();
        Account assetGroup = new Account();
        Account liabilityGroup = new Account();

        assetGroup.setName(App.instance.getResources().getString(StringIds.account_asset));
        assetGroup.setIcon("res_account_asset");
        assetGroup.setType(0);
        liabilityGroup.setName(App.instance.getResources().getString(StringIds.account_liability));
        liabilityGroup.setIcon("res_account_liability");
        liabilityGroup.setType(1);
        l1Items.add(assetGroup);
        l1Items.add(liabilityGroup);
        // Starts the first load only now, once both adapters exist for the applier to fill.
        notifyDataChanged();
    }

    /**
     * Each call queues a fresh loader run. Calling it again after accounts change reloads both
     * lists.
     */
    public void notifyDataChanged(){
        App.instance.cachedExecutor.execute(new AccountListLoader(this));
    }

    public void setOnActionListener(final OnActionListener listener) {
        this.onActionListener = listener;
    }

    public void setOnDismissListener(CustomDialog.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setTrans(Trans trans) {
        this.trans = trans;
    }

    public void setPayType(int type) {
        this.payType = type;
    }

    public interface OnActionListener {
        /**
         * Receives the chosen account's creation time, the same value the loader compares with the
         * transaction's account ids.
         */
        void onChoosed(long id);
    }
}
