package com.manager.money.activity;

import com.manager.money.App;

import util.ShowTimer;

/**
 * The report detail interstitial's spacing: it may show again once 5 * 60 * 1000 = 300000 ms have
 * passed since hide() stamped adLastTimeReport; a stored 0 means it may show.
 */
public final class ReportAdTimer implements ShowTimer {
    @Override
    public boolean isVisible() {
        return System.currentTimeMillis() - App.instance.userPrefs.getAdLastTimeReport() >= 5 * 60 * 1000;
    }

    @Override
    public void hide() {
        App.instance.userPrefs.setAdLastTimeReport(System.currentTimeMillis());
    }
}
