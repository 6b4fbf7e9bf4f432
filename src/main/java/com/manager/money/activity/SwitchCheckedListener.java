/*
 * Saves a settings switch to App's user preferences, chosen by kind. Kind 0 stores the app lock
 * flag. Kind 1 stores the quick start switch, posts bus event 208 and logs open or close. Any
 * other kind stores the daily switch and logs open or close.
 */
package com.manager.money.activity;

import android.widget.CompoundButton;

import com.manager.money.App;
import app.analytics.AnalyticsLogger;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  public SwitchCheckedListener(int kind) {
    this.kind = kind;
  }
  @Override 
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (this.kind) {
      case 0:
        App.instance.userPrefs.setLockOn(isChecked);
        return;
      case 1:
        App.instance.userPrefs.setQuickStartSwitch(isChecked);
        // The event is posted on every change, whether the switch is turned on or off.
        events.BusEvent.post(208, null, null);
        if (isChecked) {
          AnalyticsLogger.getInstance().logEvent("noti_bar_switch_open");
        } else {
          AnalyticsLogger.getInstance().logEvent("noti_bar_switch_close");
        }
        return;
      default:
        App.instance.userPrefs.setDailySwitch(isChecked);
        if (isChecked) {
          AnalyticsLogger.getInstance().logEvent("noti_daliy_switch_open");
        } else {
          AnalyticsLogger.getInstance().logEvent("noti_daliy_switch_close");
        }
        return;
    }
  }
}
