/*
 * Builds the profile and settings screen. initView looks up the toolbar, two membership banners
 * and eight menu rows from the fragment_mine layout, and makes this fragment the click handler
 * they all share. onClick then maps each view id to an analytics event, followed by either an
 * activity launch or an AppInstance.openDialog call. One flag, App.instance.shouldShowAppOpen(),
 * decides which banner is visible and whether the sync and lock rows open their screens or fall
 * back to a dialog. Bus events 505 to 508 and the resume and unhide callbacks refresh the screen,
 * but the banner fields only become usable after initView has run.
 */
package com.manager.money.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsLogger;

import com.manager.money.App;
import com.manager.money.DrawableResources;
import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;
import com.manager.money.activity.AccountManagerActivity;
import com.manager.money.activity.CategoryManagerActivity;
import com.manager.money.activity.LockSettingActivity;
import com.manager.money.activity.LoopActivity;
import com.manager.money.activity.ReminderSettingActivity;
import com.manager.money.activity.SettingActivity;
import com.manager.money.activity.SyncActivity;
import com.manager.money.activity.ThemeActivity;
import com.manager.money.base.BaseFragment;
import com.manager.money.view.CustomDialog;
import com.manager.money.view.ToolbarView;

import app.report.BudgetAddClickListener;
import app.report.BudgetArchiveClickListener;
import app.report.MineTask;
import app.report.ToolbarClickListener;

import app.dialog.CallbackDismissClickListener;
import app.dialog.LockGuideListener;

import events.BusEvent;

import v2.AppInstance;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    public ToolbarView toolbar;
    /**
     * Until initView assigns them, the two banner fields stay null and updateVipVisibility leaves
     * them alone. After that it always shows exactly one of them and sets the other to GONE.
     */
    public View vipAlreadyLayout;
    public View vipBillingLayout;

    @Override
    public int getResID() {
        return LayoutResources.fragment_mine;
    }

    @Override
    public void initView(View view) {
        applyStatusBarHeight(view);

        toolbar = view.findViewById(ViewIds.toolbar);
        toolbar.setToolbarLeftResources(DrawableResources.ic_side_menu);
        // refreshUi is called after the toolbar field is assigned, so the MineTask it posts with
        // this fragment can already reach the toolbar. If initView runs on the main thread,
        // runOnUiThread runs the task at once instead of queueing it.
        refreshUi();
        toolbar.setOnToolbarClickListener(new ToolbarClickListener());
        toolbar.setOnToolbarRight1ClickListener(new BudgetAddClickListener(this));
        toolbar.setOnToolbarRight2ClickListener(new BudgetArchiveClickListener(this));

        vipAlreadyLayout = view.findViewById(ViewIds.vip_already_layout);
        vipBillingLayout = view.findViewById(ViewIds.vip_billing_layout);
        View tvVipJoin = view.findViewById(ViewIds.tv_vip_join_btn);
        vipAlreadyLayout.setOnClickListener(this);
        vipBillingLayout.setOnClickListener(this);
        tvVipJoin.setOnClickListener(this);
        // This runs only after both banner fields are assigned. Called any earlier, the null guard
        // in updateVipVisibility would make it return without changing anything.
        updateVipVisibility();

        View category = view.findViewById(ViewIds.mine_category);
        View account = view.findViewById(ViewIds.mine_account);
        View theme = view.findViewById(ViewIds.mine_theme);
        View sync = view.findViewById(ViewIds.mine_sync);
        View passcode = view.findViewById(ViewIds.mine_lock);
        View loop = view.findViewById(ViewIds.mine_loop);
        View reminder = view.findViewById(ViewIds.mine_reminder);
        View settings = view.findViewById(ViewIds.mine_setting);

        // All eight rows share onClick, which tells them apart only by view id. A row whose id has
        // no branch there does nothing when tapped.
        category.setOnClickListener(this);
        account.setOnClickListener(this);
        theme.setOnClickListener(this);
        sync.setOnClickListener(this);
        passcode.setOnClickListener(this);
        loop.setOnClickListener(this);
        reminder.setOnClickListener(this);
        settings.setOnClickListener(this);
    }

    /**
     * When the fragment is detached, getActivity() is null and the refresh is dropped rather than
     * queued. A bus event that arrives then leaves the screen unchanged until a later call.
     */
    public final void refreshUi() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new MineTask(this, 1));
        }
    }

    /**
     * Example: if shouldShowAppOpen() returns false, the billing banner becomes VISIBLE and the
     * already banner GONE; if it returns true, the two swap. onResume and onHiddenChanged call
     * this, so the guard also covers those callbacks firing before initView.
     */
    public final void updateVipVisibility() {
        if (vipAlreadyLayout == null || vipBillingLayout == null) {
            return;
        }
        if (!App.instance.shouldShowAppOpen()) {
            vipAlreadyLayout.setVisibility(View.GONE);
            vipBillingLayout.setVisibility(View.VISIBLE);
        } else {
            vipAlreadyLayout.setVisibility(View.VISIBLE);
            vipBillingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Every branch below passes getActivity() to an Intent, a launcher or a dialog call, so a
        // detached fragment ignores the click entirely.
        if (getActivity() == null) {
            return;
        }

        int id = v.getId();
        Intent intent;

        // Each branch logs its analytics event before navigating. The already banner, the billing
        // banner and the join button all log the same "mine_vip" name, so the logged event alone
        // cannot tell which of the three was tapped.
        if (id == ViewIds.mine_category) {
            // 日志
            AnalyticsLogger.getInstance().logEventWithNetworkFlag("mine_category");

            CategoryManagerActivity.launchActivity(getActivity(), 2);

        } else if (id == ViewIds.mine_account) {
            // 日志
            AnalyticsLogger.getInstance().logEventWithNetworkFlag("mine_account");

            AccountManagerActivity.launchActivity(getActivity());

        } else if (id == ViewIds.mine_theme) {
            // 日志
            AnalyticsLogger.getInstance().logEventWithNetworkFlag("mine_theme");

            // 主题
            intent = new Intent(getActivity(), ThemeActivity.class);
            startActivity(intent);

        } else if (id == ViewIds.mine_sync) {
            // 日志
            AnalyticsLogger.getInstance().logEventWithNetworkFlag("mine_sync");

            // The sync row uses the same flag as the banners. When it is true, SyncActivity opens;
            // when it is false, openDialog is called with 13 and no screen is launched.
            if (App.instance.shouldShowAppOpen()) {
                // 同步
                intent = new Intent(getActivity(), SyncActivity.class);
                startActivity(intent);
            } else {
                AppInstance.openDialog(getActivity(), 13, null);
            }

        } else if (id == ViewIds.mine_reminder) {
            // 日志
            AnalyticsLogger.getInstance().logEventWithNetworkFlag("mine_reminder");

            intent = new Intent(getActivity(), ReminderSettingActivity.class);
            startActivity(intent);

        } else if (id == ViewIds.mine_lock) {
            // 日志
            AnalyticsLogger.getInstance().logEventWithNetworkFlag("mine_lock");

            // The lock row has three outcomes. A null or empty stored password shows the lock
            // guide dialog, because TextUtils.isEmpty treats null and "" the same. A non-empty
            // password with the flag true opens LockSettingActivity. A non-empty password with the
            // flag false calls openDialog with 9.
            String pass = App.instance.userPrefs.getLockPassword();
            if (TextUtils.isEmpty(pass)) {
                // 日志
                if (getActivity() != null) {
                    AnalyticsLogger.getInstance().logEventWithNetworkFlag("mine_lockguide_show");

                    // 弹出了提示
                    final FragmentActivity ac = getActivity();
                    final LockGuideListener listener = new LockGuideListener(this);

                    if (ac != null) {
                        // The layout is inflated with a null parent and no attach, because the
                        // view is handed to CustomDialog through setView rather than added to this
                        // fragment's hierarchy.
                        View view = LayoutInflater.from(ac).inflate(LayoutResources.dialog_lock_guide, null, false);
                        TextView ok = view.findViewById(ViewIds.dialog_ok);


                        // The dialog is built and shown first because show() returns the instance
                        // that the OK listener must receive. The listener is attached to the OK
                        // button only after that, together with the LockGuideListener.
                        CustomDialog dialog = new CustomDialog.Builder(ac)
                                .setStyle(CustomDialog.Style.STYLE_NO_TOOLBAR)
                                .setCanceledOnTouchOutside(true)
                                .setView(view)
                                .create()
                                .show();

                        CallbackDismissClickListener okListener = new CallbackDismissClickListener(listener, dialog);
                        ok.setOnClickListener(okListener);
                    }
                }
            } else {
                if (App.instance.shouldShowAppOpen()) {
                    // 加锁
                    intent = new Intent(getActivity(), LockSettingActivity.class);
                    startActivity(intent);
                } else {
                    AppInstance.openDialog(getActivity(), 9, null);
                }
            }

        } else if (id == ViewIds.mine_loop) {
            // 日志
            AnalyticsLogger.getInstance().logEventWithNetworkFlag("mine_recurrence");

            // 计划
            intent = new Intent(getActivity(), LoopActivity.class);
            startActivity(intent);

        } else if (id == ViewIds.mine_setting) {
            // 日志
            AnalyticsLogger.getInstance().logEventWithNetworkFlag("mine_settings");

            // 设置
            intent = new Intent(getActivity(), SettingActivity.class);
            startActivity(intent);
        } else if (id == ViewIds.vip_already_layout) {
            // 日志
            AnalyticsLogger.getInstance().logEventWithNetworkFlag("mine_vip");

            // The already banner calls openDialog with 1, while the billing banner and the join
            // button below both call it with 0.
            AppInstance.openDialog(getActivity(), 1, null);
        } else if (id == ViewIds.vip_billing_layout) {
            // 日志
            AnalyticsLogger.getInstance().logEventWithNetworkFlag("mine_vip");

            AppInstance.openDialog(getActivity(), 0, null);
        } else if (id == ViewIds.tv_vip_join_btn) {
            // 日志
            AnalyticsLogger.getInstance().logEventWithNetworkFlag("mine_vip");

            AppInstance.openDialog(getActivity(), 0, null);
        }
    }

    @Override
    public void onEvent(BusEvent event) {
        // Codes 505, 506 and 507 post MineTask 1 through refreshUi, then MineTask 0, to the UI
        // thread in that order. Code 508 posts only MineTask 1. Any other code is ignored.
        switch (event.code) {
            case 505:
            case 506:
            case 507: {
                refreshUi();

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new MineTask(this, 0));
                }
                break;
            }

            case 508: {
                refreshUi();
                break;
            }
        }
    }

    /**
     * A fragment that is shown or hidden through a fragment transaction does not get onResume, so
     * the banner choice is re-checked here whenever the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            updateVipVisibility();
        }
    }

    /**
     * This re-checks the banners after the fragment resumes, for example after returning from one
     * of the activities launched in onClick, in case the flag changed meanwhile.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateVipVisibility();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
