/*
 * Settings screen with two switches, quick start and daily reminder. Each is initialised from
 * userPrefs and tied to a SwitchCheckedListener with its own code, 1 and 2. Tapping either row
 * toggles its switch, which goes through the same listener as a direct tap. Unlike the lock
 * settings screen, onResume does not re-read the stored values.
 */
package com.manager.money.activity;

import android.view.View;
import android.widget.Switch;

import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.view.ToolbarView;

import events.BusEvent;

public class ReminderSettingActivity extends BaseActivity implements View.OnClickListener {

    public Switch quickStartSwitch;
    public Switch dailySwitch;

    @Override
    public final boolean isAccountManagerActivity() {
        return true;
    }

    @Override
    public int getResID() {
        return LayoutResources.activity_reminder_setting;
    }

    @Override
    public void initView(View containerView) {
        updateStatusBarHeight();

        ToolbarView toolbarView = findViewById(ViewIds.toolbar);
        toolbarView.setToolbarTitle(StringIds.reminder);
        toolbarView.setOnToolbarClickListener(new com.manager.money.activity.ReminderSettingToolbarListener(this));

        View quickStartGroup = findViewById(ViewIds.reminder_quickstart_switch_group);
        View dailyGroup = findViewById(ViewIds.reminder_daliy_switch_group);
        this.quickStartSwitch = findViewById(ViewIds.reminder_quickstart_switch);
        this.dailySwitch = findViewById(ViewIds.reminder_daliy_switch);

        quickStartGroup.setOnClickListener(this);
        dailyGroup.setOnClickListener(this);

        // Each switch gets its stored value before its listener is attached, so the initial state
        // does not fire the listener.
        this.quickStartSwitch.setChecked(App.instance.userPrefs.getQuickStartSwitch());
        this.quickStartSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(1));
        this.dailySwitch.setChecked(App.instance.userPrefs.isDailySwitch());
        this.dailySwitch.setOnCheckedChangeListener(new SwitchCheckedListener(2));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // toggle() flips the checked state and fires the change listener, so row taps and switch
        // taps are handled the same way.
        if (id == ViewIds.reminder_quickstart_switch_group) {
            this.quickStartSwitch.toggle();
        } else if (id == ViewIds.reminder_daliy_switch_group) {
            this.dailySwitch.toggle();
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
