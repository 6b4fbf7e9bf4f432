/*
 * Settings screen for the app lock: a switch that mirrors the stored lock flag, and a row that
 * opens the passcode reset flow. Tapping the switch row toggles the switch, so both row taps and
 * direct taps reach the same SwitchCheckedListener(0). The switch is re-read from userPrefs on
 * each resume.
 */
package com.manager.money.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.view.ToolbarView;

import events.BusEvent;

public class LockSettingActivity extends BaseActivity implements View.OnClickListener {

    public Switch passcodeSwitch;

    @Override
    public final boolean isAccountManagerActivity() {
        return true;
    }

    @Override
    public int getResID() {
        return LayoutResources.activity_lock_setting;
    }

    @Override
    public void initView(View containerView) {
        updateStatusBarHeight();

        ToolbarView toolbarView = findViewById(ViewIds.toolbar);
        toolbarView.setToolbarTitle(StringIds.lock);
        toolbarView.setOnToolbarClickListener(new com.manager.money.activity.LockSettingToolbarListener(this));

        View switchGroup = findViewById(ViewIds.lock_setting_switch_group);
        View resetGroup = findViewById(ViewIds.lock_setting_reset_group);
        this.passcodeSwitch = findViewById(ViewIds.lock_setting_switch_switch);

        switchGroup.setOnClickListener(this);
        resetGroup.setOnClickListener(this);

        // The stored value is applied before the listener is attached, so this first setChecked
        // does not trigger it.
        this.passcodeSwitch.setChecked(App.instance.userPrefs.getLockOn());
        this.passcodeSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips re-syncing when initView has not assigned the switch. Otherwise
        // setChecked fires the attached listener whenever the stored value differs from the
        // switch.
        if (this.passcodeSwitch != null) {
            this.passcodeSwitch.setChecked(App.instance.userPrefs.getLockOn());
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ViewIds.lock_setting_switch_group) {
            this.passcodeSwitch.toggle();
        } else if (id == ViewIds.lock_setting_reset_group) {
            // Opens LockPasscodeActivity in TYPE_LOCK_RESET mode, which shows the unlock title and
            // the forget link.
            Intent resetIntent = new Intent(LockSettingActivity.this, LockPasscodeActivity.class);
            resetIntent.putExtra("type", LockPasscodeActivity.TYPE_LOCK_RESET);
            LockSettingActivity.this.startActivity(resetIntent);
        }
    }

    @Override
    public void onEvent(BusEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
