/*
 * Saves the settings switch's checked state as the dark mode preference each time it changes.
 */
package com.manager.money.activity;

import android.widget.CompoundButton;

import core.AppInstance;
import app.preferences.AppPreferences;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public SettingSwitchListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        final int defaultValue = SettingActivity.DEFAULT_VALUE;
        // Preferences are fetched from the AppInstance singleton on every change instead of being
        // held by the listener.
        final AppPreferences prefs = AppInstance.getInstance().getPrefs();
        // stores the switch state through the preference delegate at index 24
        prefs.setDarkMode(isChecked);
    }
}
