package com.manager.money.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.ColorCompat;
import app.dialog.AdManager;
import app.dialog.DefaultData;
import app.picker.MixedListAdapter;
import app.prefs.AppState;
import app.pro.AppInstance;
import com.manager.money.App;
import com.manager.money.ColorIds;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.model.Account;
import com.manager.money.model.BaseObject;
import com.manager.money.model.Budget;
import com.manager.money.model.Discount;
import com.manager.money.model.Ledger;
import com.manager.money.model.ResourceData;
import com.manager.money.model.Trans;
import com.manager.money.view.AutoSizeTextView;
import com.manager.money.view.CustomDialog;
import com.manager.money.view.EditTextView;
import com.manager.money.view.IconChooseSpinner;
import com.manager.money.view.ToolbarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责管理用户的账户列表，展示账户总余额以及按资产与负债分类的子列表。
 */
public class AccountManagerActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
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
    public EditText nameEdit;
    /**
     * 账户名称输入框下方的分割线。
     */
    public View nameDivider;

    /**
     * 启动账户管理页面的快捷方法。
     *
     * @param context 任意可用于发起跳转的 Context。
     */
    public static void launchActivity(Context context) {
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
        v_toolbarView.setOnToolbarClickListener(new ToolbarView.OnToolbarClickListener() {
            @Override
            public void onToolbarBackClicked() {
                AccountManagerActivity.this.onBackPressed();
            }
        });

        balanceTotalView = findViewById(ViewIds.account_balance_total);
        liabilityView = findViewById(ViewIds.account_balance_liability);
        assetView = findViewById(ViewIds.account_balance_asset);

        adapter = new MixedListAdapter(0);
        adapter.listener = new MixedListAdapter.ActionListener() {
            @Override
            public void onAccountItemClicked(Account account) {
                // Real accounts and the trailing add entry both arrive here. showAccountDialog
                // tells them apart by list type 2.
                AccountManagerActivity.showAccountDialog(AccountManagerActivity.this, account);
            }

            @Override
            public void onBudgetMoreClicked(Budget budget, View v) {
            }

            @Override
            public void onTransListClicked() {
            }

            @Override
            public void onTransDetailClicked(Trans trans) {
            }

            @Override
            public void onTransImageClicked(Trans trans, int position) {
            }

            @Override
            public void onTransMoreClicked(Trans trans, View v) {
            }

            @Override
            public void onSwitchAreaClicked() {
            }

            @Override
            public void onImageClicked() {
            }

            @Override
            public void onSyncRetryClicked() {
            }

            @Override
            public void onSyncDismissClicked() {
            }

            @Override
            public void discountMore(Discount v_discount, View v_view) {

            }

        };
        recyclerView = findViewById(ViewIds.account_recyclerview);

        AppState v_appState = App.appState;
        LinearLayoutManager v_layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(v_layoutManager);

        reload();
    }

    /**
     * 在主线程刷新余额汇总，并在后台线程构建资产、负债两个分区的账户列表。
     */
    public final void reload() {
        // Totals are written to views on the main thread. The list is built separately on
        // App.instance.cachedExecutor.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateBalance();
            }
        });
        reloadAccount();
    }

    /**
     * Totals skip status -1 accounts. Type 0 adds to assets and to the net total. Any other type
     * adds to liabilities and is subtracted from the net. Example: assets of 100 and 50 plus one
     * liability of 30 give asset 150, liability 30 and total 120.
     */
    private void updateBalance() {
        ArrayList<Account> v_accountList = MoneyDataManager.getInstance().getAccounts();
        double v_balance = 0.0;
        double v_balance_asset = 0.0;
        double v_balance_liability = 0.0;
        for (Account account : v_accountList) {
            if (account.getStatus() != -1) {
                if (account.getType() != 0) {
                    v_balance_liability = v_balance_liability + parseAmount(account.getBalance());
                    v_balance = v_balance - parseAmount(account.getBalance());
                } else {
                    v_balance_asset = v_balance_asset + parseAmount(account.getBalance());
                    v_balance = v_balance + parseAmount(account.getBalance());
                }
            }
        }
        balanceTotalView.setText(AdManager.formatAmount(v_balance));
        liabilityView.setText(AdManager.formatAmount(v_balance_liability));
        assetView.setText(AdManager.formatAmount(v_balance_asset));
    }

    /**
     * 将金额文本解析为数值，无法解析时按 0 处理。
     */
    private static double parseAmount(String value) {
        try {
            // A null, empty or non-numeric balance such as "abc" throws inside parseDouble and
            // counts as 0, so one bad record still leaves the other totals summed.
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0.0d;
        }
    }

    private void reloadAccount() {
        // Taken before the background load, so the loader can hold the result back until
        // App.ANIMATION_DURATION has passed.
        final long v_st = System.currentTimeMillis();
        Runnable v_innerRun = new AccountListLoader(v_st);
        App.instance.cachedExecutor.execute(v_innerRun);
    }

    /**
     * 创建账户编辑弹窗，并根据传入账户填充其内输入组件。
     *
     * @param activity 当前提供上下文与弹窗容器的 Activity。
     * @param account  待编辑或创建的账户模型。
     */
    public static void showAccountDialog(final AccountManagerActivity activity, final Account account) {
        View v_view = LayoutInflater.from(activity).inflate(LayoutResources.dialog_account_input, null, false);
        // The dialog's name field and divider are kept in activity fields, so each new dialog
        // replaces the references held from the previous one.
        activity.nameEdit = v_view.findViewById(ViewIds.dialog_account_name_text);
        activity.nameDivider = v_view.findViewById(ViewIds.dialog_account_name_div);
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
        // balance text, since captured locals must be effectively final. Both start empty, so an
        // amount the listener never reported reads as empty on OK.
        final String[] v_values = new String[] { "" };
        final String[] v_values2 = new String[] { "" };

        Ledger currentLedger = MoneyDataManager.getInstance().getCurrentLedger();
        // 用户账户不开通权限，只允许创建4个账户
        ArrayList<Account> v_accountList = MoneyDataManager.getInstance().getAccounts();
        int v_count = 0;
        for (int i = 0; i < v_accountList.size(); i++) {
            if (v_accountList.get(i).getStatus() != -1) {
                v_count ++;
            }
        }

        final Account VAR_account;
        if (account.getListType() == 2) {
            // Adding stops here when shouldShowAppOpen() is false and four or more accounts have a
            // status other than -1. With four such accounts, a fifth add only shows the pro
            // dialog. Editing an existing account is never limited.
            if (!App.instance.shouldShowAppOpen() && v_count >= 4) {
                AppInstance.showProDialog(activity, 5, null);
                return;
            }
            // The first entry of DefaultData.accountResourceList is the default icon. An empty
            // list would throw IndexOutOfBoundsException here.
            ResourceData resourceData = DefaultData.accountResourceList.get(0);
            long v_time = System.currentTimeMillis();
            VAR_account = new Account();
            VAR_account.setCreateTime(v_time);
            VAR_account.setUpdateTime(v_time);
            // A new account belongs to the current ledger, linked by the ledger's create time.
            VAR_account.setLedgerId(currentLedger.getCreateTime());
            VAR_account.setName("");
            VAR_account.setIcon(resourceData.resource);
            VAR_account.setIconType(resourceData.type);
            VAR_account.setMinBalance("0");
            VAR_account.setMinOwed("0");
            VAR_account.setType(account.getType());
            // List type stays 2 while the dialog is open, so the title and the OK handler take the
            // add path. The OK handler switches it to LIST_TYPE_ACCOUNT just before insertAccount.
            VAR_account.setListType(account.getListType());
        } else {
            VAR_account = account.copy();
        }

        String v_title;
        // Only type 0 hides the owed row and relabels the balance row.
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

        activity.nameEdit.setText(VAR_account.getName());
        activity.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name is stored trimmed on every change, and the divider colour is reset to
                // its normal selector.
                String v_str = s.toString().trim();
                activity.nameDivider.setBackgroundColor(ColorCompat.getColor(activity, ColorIds.black2_black3_selector));
                VAR_account.setName(v_str);
            }
        });

        //负债
        v_owedText.setType(1);
        v_owedText.setInitText(AdManager.formatAmount(VAR_account.getOwed()));
        v_owedText.setOnAfterTextChangedListener(new EditTextView.OnAfterTextChangedListener() {
            @Override
            public void afterTextUpdate(String str) {
                v_values[0] = str;
            }
        });
        v_owedText.clearFocus();

        //余额
        v_balanceText.setType(1);
        v_balanceText.setInitText(AdManager.formatAmount(VAR_account.getBalance()));
        v_balanceText.setOnAfterTextChangedListener(new EditTextView.OnAfterTextChangedListener() {
            @Override
            public void afterTextUpdate(String str) {
                v_values2[0] = str;
            }
        });
        v_balanceText.clearFocus();

        ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.b(activity).c(activity)
                .k(DefaultData.loadDrawable(activity, VAR_account.getIcon())).e()).y(v_icon);
        IconChooseSpinner v_iconSpinner = new IconChooseSpinner(activity);
        v_iconSpinner.setSelectedView(v_iconSelectView, v_iconArrow, DefaultData.accountResourceList);
        v_iconSpinner.setOnItemSelectedListener(new IconChooseSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelectedListener(ResourceData data) {
                VAR_account.setIcon(data.resource);
                VAR_account.setIconType(data.type);
                ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.b(activity).c(activity)
                        .k(DefaultData.loadDrawable(activity, VAR_account.getIcon())).e()).y(v_icon);
            }
        });
        // Touching outside does not close the dialog. The OK handler below dismisses it after
        // saving.
        final CustomDialog v_myDialog = new CustomDialog.Builder(activity)
                .setTitle(v_title)
                .setCanceledOnTouchOutside(false)
                .setView(v_view)
                .create();
        final CustomDialog v_dialog = v_myDialog.show();

        v_btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String v_values_0 = v_values[0];
                String s = v_values_0.trim();
                String v_values_1 = v_values2[0];
                String s1 = v_values_1.trim();
                // Text equal to the formatted zero is treated as empty, so a field left at zero
                // and a cleared field get the same defaults below.
                if (TextUtils.equals(s, AdManager.formatAmount(0.0d))) {
                    s = "";
                }
                if (TextUtils.equals(s1, AdManager.formatAmount(0.0d))) {
                    s1 = "";
                }
                if (VAR_account.getListType() == 2) {
                    // A new account starts with owed "0", and its typed balance (or "0" if none)
                    // becomes both balance and original.
                    if (TextUtils.isEmpty(s1)) {
                        s1 = "0";
                    }
                    VAR_account.setOwed("0");
                    VAR_account.setBalance(s1);
                    VAR_account.setOriginal(s1);
                    VAR_account.setListType(Account.LIST_TYPE_ACCOUNT);
                    MoneyDataManager.getInstance().insertAccount(VAR_account);
                } else {
                    if (VAR_account.getType() == 0) {
                        if (TextUtils.isEmpty(s1)) {
                            s1 = "0";
                        }
                        VAR_account.setOwed("0");
                        VAR_account.setBalance(s1);
                        VAR_account.setOriginal(s1);
                    } else {
                        // For a non-zero type only the owed text gets a "0" default. Balance and
                        // original take s1 unchanged.
                        if (TextUtils.isEmpty(s)) {
                            s = "0";
                        }
                        VAR_account.setOwed(s);
                        VAR_account.setBalance(s1);
                        VAR_account.setOriginal(s1);
                    }
                    MoneyDataManager.getInstance().updateAccount(VAR_account);
                }
                v_dialog.dismiss();
            }
        });
    }

    /**
     * 在后台线程把账户分为资产、负债两组，并在列表末尾追加新增入口。
     */
    private final class AccountListLoader implements Runnable {
        final long startTime;

        AccountListLoader(long startTime) {
            this.startTime = startTime;
        }

        @Override
        public void run() {
            // Order is asset header, asset accounts, liability header, liability accounts, then
            // the add entry. Headers and the add entry are blank Accounts told apart only by list
            // type.
            final List<BaseObject> v_list = new ArrayList();
            ArrayList<Account> v_accountList = MoneyDataManager.getInstance().getAccounts();
            ArrayList<Account> v_accountList_asset = new ArrayList();
            ArrayList<Account> v_accountList_liability = new ArrayList();
            for (Account account : v_accountList) {
                if (account.getStatus() != -1) {
                    // This is the same split as updateBalance: status -1 is dropped and any
                    // non-zero type counts as a liability.
                    if (account.getType() != 0) {
                        v_accountList_liability.add(account);
                    } else {
                        v_accountList_asset.add(account);
                    }
                }
            }

            Account account_asset = new Account();
            account_asset.setListType(Account.LIST_TYPE_ASSET);
            v_list.add(account_asset);
            v_list.addAll(v_accountList_asset);

            Account account_liability = new Account();
            account_liability.setListType(Account.LIST_TYPE_LIABILITY);
            v_list.add(account_liability);
            v_list.addAll(v_accountList_liability);

            Account account_empty = new Account();
            account_empty.setListType(2);
            v_list.add(account_empty);

            // The wait is padded so the list appears no sooner than App.ANIMATION_DURATION after
            // reloadAccount started. If the duration were 300 ms and loading took 120 ms, the post
            // would wait 180 ms. A load of 300 ms or more posts at once.
            long v_time = System.currentTimeMillis() - startTime;
            if (v_time < App.ANIMATION_DURATION) {
                v_time = App.ANIMATION_DURATION - v_time;
            } else {
                v_time = 0L;
            }

            // The list was built on an executor thread. Posting through the RecyclerView runs
            // clearData and setData on the main thread.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.clearData();
                    adapter.setData(v_list);
                }
            }, v_time);
        }
    }
}
