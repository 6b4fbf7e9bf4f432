/*
 * Shows the account list with net, asset and liability totals, and the dialog that adds or edits
 * one account. reload posts AccountSummaryTask 0 to the main thread and runs task 1 on
 * App.instance.cachedExecutor. showAccountDialog works on a fresh account for the add row (list
 * type 2) or on a copy of an existing one. Its listeners write the name into that working account
 * and the owed and balance text into single-element arrays, which AccountSaveClickListener
 * receives on OK. The dialog's name field and divider are stored on the activity, so each new
 * dialog replaces the views from the one before.
 */
package com.manager.money.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AdManager;
import app.dialog.DefaultData;
import app.picker.MixedListAdapter;
import v2.AppInstance;
import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.model.Account;
import com.manager.money.model.Ledger;
import com.manager.money.model.ResourceData;
import com.manager.money.view.AutoSizeTextView;
import com.manager.money.view.CustomDialog;
import com.manager.money.view.EditTextView;
import com.manager.money.view.IconChooseSpinner;
import com.manager.money.view.ToolbarView;

import java.util.ArrayList;

/**
 * 负责管理用户的账户列表，展示账户总余额以及按资产与负债分类的子列表。
 */
public class AccountManagerActivity extends BaseActivity {
    public static int defaultValue = 0;
    /**
     * Androidx列表控件，用于展示账户及分组标题。
     */
    public RecyclerView recyclerView;
    /**
     * 通用的混合列表适配器，用于构建分组和账户数据。
     */
    public MixedListAdapter adapter;
    /**
     * 展示全部账户总净资产的大号文本。
     */
    public AutoSizeTextView balanceTotalView;
    /**
     * 展示负债总额的文本视图。
     */
    public TextView liabilityView;
    /**
     * 展示资产总额的文本视图。
     */
    public TextView assetView;
    /**
     * 与具体账户绑定的编辑弹窗内的名称输入框。
     */
    public EditText dialogNameText;
    /**
     * 账户名称输入框下方的分割线。
     */
    public View dialogNameDivider;

    /**
     * 启动账户管理页面的快捷方法。
     *
     * @param context 任意可用于发起跳转的 Context。
     */
    public static void launchActivity(Context context) {
        // The intent carries no extras, so every launch opens the same page state, and reload
        // fills it from MoneyDataManager data.
        Intent intent = new Intent(context, AccountManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 返回账户管理页面的布局资源。
     *
     * @return 布局资源 ID。
     */
    @Override
    public int getResID() {
        return LayoutResources.activity_account;
    }

    /**
     * 初始化列表、工具栏及相关事件监听。
     *
     * @param view 布局根视图，未使用。
     */
    @Override
    public void initView(View view) {
        updateStatusBarHeight();

        ToolbarView v_toolbarView = findViewById(ViewIds.toolbar);
        v_toolbarView.setToolbarTitle(StringIds.account);
        // The listener object holds this activity, so toolbar clicks can act on the page.
        v_toolbarView.setOnToolbarClickListener(new AccountManagerToolbarListener(this));

        balanceTotalView = findViewById(ViewIds.account_balance_total);
        liabilityView = findViewById(ViewIds.account_balance_liability);
        assetView = findViewById(ViewIds.account_balance_asset);

        adapter = new MixedListAdapter(0);
        // The activity itself is the adapter's listener, so row taps come back to this page, which
        // can then open showAccountDialog.
        adapter.listener = this;
        recyclerView = findViewById(ViewIds.account_recyclerview);

        LinearLayoutManager v_layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);
        // The list is vertical and not reversed, so rows appear in the order the summary task
        // builds them.
        recyclerView.setLayoutManager(v_layoutManager);

        // reload runs only after the adapter is attached and the summary views are found, so the
        // task's results always have views to fill.
        reload();
    }

    /**
     * 在主线程刷新余额汇总，并在后台线程构建资产、负债两个分区的账户列表。
     */
    public final void reload() {
        // The loading dialog shows on the main thread; AccountSummaryTask 1 computes the balances,
        // the totals and the list on App.instance.cachedExecutor.
        runOnUiThread(new AccountSummaryTask(this, 0));
        App.instance.cachedExecutor.execute(new AccountSummaryTask(this, 1));
    }

    /**
     * 创建账户编辑弹窗，并根据传入账户填充其内输入组件。
     *
     * @param activity 当前提供上下文与弹窗容器的 Activity。
     * @param account  待编辑或创建的账户模型。
     */
    public static void showAccountDialog(final AccountManagerActivity activity, final Account account) {
        // The layout is inflated with no parent because CustomDialog takes the view later through
        // setView.
        View v_view = LayoutInflater.from(activity).inflate(LayoutResources.dialog_account_input, null, false);
        // Kept on the activity so that AdManager.updateNameHint and the save listener, which both
        // get the activity, can reach the current dialog's name field.
        activity.dialogNameText = v_view.findViewById(ViewIds.dialog_account_name_text);
        activity.dialogNameDivider = v_view.findViewById(ViewIds.dialog_account_name_div);
        View v_iconSelectView = v_view.findViewById(ViewIds.dialog_account_icon_click);
        ImageView v_iconArrow = v_view.findViewById(ViewIds.dialog_account_icon_arrow);
        final ImageView v_icon = v_view.findViewById(ViewIds.dialog_account_icon);

        View v_owedGroup = v_view.findViewById(ViewIds.dialog_account_owed_group);
        EditTextView v_owedText = v_view.findViewById(ViewIds.dialog_account_owed_text);
        View v_balanceGroup = v_view.findViewById(ViewIds.dialog_account_balance_group);
        EditTextView v_balanceText = v_view.findViewById(ViewIds.dialog_account_balance_text);
        TextView v_balanceTitle = v_view.findViewById(ViewIds.dialog_account_balance_title);
        View v_btnOk = v_view.findViewById(ViewIds.dialog_ok);

        // Single-element arrays let the anonymous listeners below record the latest owed and
        // balance text, since captured locals must be effectively final. Both start with the
        // amounts shown, so an untouched field keeps its amount on OK.
        final String[] v_values = new String[] { "" };
        final String[] v_values2 = new String[] { "" };

        Ledger currentLedger = MoneyDataManager.getInstance().getCurrentLedger();
        // 用户账户不开通权限，只允许创建4个账户
        ArrayList<Account> v_accountList = MoneyDataManager.getInstance().getAccounts();
        // Counts accounts whose status is not -1. For example, five accounts with one at status -1
        // give a count of 4.
        int v_count = 0;
        for (int i = 0; i < v_accountList.size(); i++) {
            if (v_accountList.get(i).getStatus() != -1) {
                v_count ++;
            }
        }

        final Account VAR_account;
        // List type 2 marks the add row. Any other list type means an existing account is being
        // edited.
        if (account.getListType() == 2) {
            // The limit applies only when shouldShowAppOpen is false. A count of 4 opens
            // AppInstance dialog 5 and returns before any dialog view is shown, while a count of 3
            // lets the add go ahead.
            if (!App.instance.shouldShowAppOpen() && v_count >= 4) {
                AppInstance.openDialog(activity, 5, null);
                return;
            }
            // The first entry of the default account resource list supplies the new account's icon
            // and icon type.
            ResourceData resourceData = DefaultData.accountResourceList.get(0);
            // Create time and update time share one timestamp, and the ledger id is taken from the
            // current ledger's create time.
            long v_time = System.currentTimeMillis();
            VAR_account = new Account();
            VAR_account.setCreateTime(v_time);
            VAR_account.setUpdateTime(v_time);
            VAR_account.setLedgerId(currentLedger.getCreateTime());
            VAR_account.setName("");
            VAR_account.setIcon(resourceData.resource);
            VAR_account.setIconType(resourceData.type);
            VAR_account.setMinBalance("0");
            VAR_account.setMinOwed("0");
            // The type comes from the add row that was tapped, which decides whether the dialog
            // takes the asset or the liability path below.
            VAR_account.setType(account.getType());
            // List type stays 2 while the dialog is open, so the title takes the add path. It is
            // not stored, so the saved account reads back as an account row.
            VAR_account.setListType(account.getListType());
        } else {
            // Edits go to the object returned by copy(), not to the account passed in.
            VAR_account = account.copy();
        }

        String v_title;
        // Type 0 takes the asset path: it hides the owed field and renames the balance field. Any
        // other type keeps both fields and takes the liability titles.
        if (VAR_account.getType() == 0) {
            v_owedGroup.setVisibility(View.GONE);
            v_balanceTitle.setText(StringIds.account_balance_original);
            if (VAR_account.getListType() == 2) {
                v_title = App.instance.getResources().getString(StringIds.account_asset_add);
            } else {
                v_title = App.instance.getResources().getString(StringIds.account_asset_edit);
            }
        } else {
            if (VAR_account.getListType() == 2) {
                v_title = App.instance.getResources().getString(StringIds.account_liability_add);
            } else {
                v_title = App.instance.getResources().getString(StringIds.account_liability_edit);
            }
        }

        // The watcher is added after setText, so filling in the current name does not run it.
        activity.dialogNameText.setText(VAR_account.getName());
        activity.dialogNameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is stored, so a name of only spaces is saved as empty. The hint
                // is refreshed on every edit.
                String v_str = s.toString().trim();
                AdManager.updateNameHint(activity.dialogNameText, activity.dialogNameDivider, StringIds.account_name_hint);
                VAR_account.setName(v_str);
            }
        });

        //负债
        v_owedText.setType(1);
        // The text returned by setInitText seeds the array before any typing happens.
        v_values[0] = v_owedText.setInitText(AdManager.formatDouble(VAR_account.getOwed()));
        v_owedText.setOnAfterTextChangedListener(new EditTextView.OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String str) {
                v_values[0] = str;
            }
        });
        v_owedText.clearFocus();

        //余额
        v_balanceText.setType(1);
        v_values2[0] = v_balanceText.setInitText(AdManager.formatDouble(VAR_account.getBalance()));
        v_balanceText.setOnAfterTextChangedListener(new EditTextView.OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String str) {
                v_values2[0] = str;
            }
        });
        v_balanceText.clearFocus();

        // The icon view shows the drawable that DefaultData resolves from the working account's
        // icon name.
        com.bumptech.glide.Glide.with(activity).load(DefaultData.loadDrawable(activity, VAR_account.getIcon())).into(v_icon);
        IconChooseSpinner v_iconSpinner = new IconChooseSpinner(activity);
        v_iconSpinner.setSelectedView(v_iconSelectView, v_iconArrow, DefaultData.accountResourceList);
        // The listener gets both the icon view and the working account, so one choice updates the
        // preview and the value to be saved.
        v_iconSpinner.setOnItemSelectedListener(new AccountIconSelectListener(activity, v_icon, VAR_account));
        // Touches outside the dialog do not close it, so the entered values are dropped only
        // through the dialog's own controls.
        final CustomDialog v_myDialog = new CustomDialog.Builder(activity)
                .setTitle(v_title)
                .setCanceledOnTouchOutside(false)
                .setView(v_view)
                .create();
        final CustomDialog v_dialog = v_myDialog.show();

        // The OK listener gets the arrays themselves rather than their contents, so it reads
        // whatever text the fields hold at the moment of the click.
        v_btnOk.setOnClickListener(new AccountSaveClickListener(activity, VAR_account, v_dialog, v_values, v_values2));
    }
}
