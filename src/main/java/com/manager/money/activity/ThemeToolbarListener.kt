/*
 * Handles ThemeActivity toolbar clicks: back closes the screen, and the right button applies the
 * theme whose id matches activity.selectedThemeId. VIP-only themes for users who are not VIP open
 * a dialog instead of being saved.
 */
package com.manager.money.activity

import android.view.View
import app.analytics.AnalyticsLogger
import app.dialog.ThemeHelper
import com.manager.money.model.ThemeData
import events.BusEvent
import com.manager.money.view.ToolbarView
import core.AppInstance

class ThemeToolbarListener(val activity: ThemeActivity) :
    ToolbarView.OnToolbarClick {
    override fun onBackClicked(v: View) {
        activity.finish()
    }

    override fun onRightClicked(v: View) {
        val themes = ThemeHelper.themes as ArrayList<ThemeData>
        // Scans every theme and acts on each one whose id matches, logging the choice before any
        // VIP check.
        for (theme in themes) {
            if (theme.id == activity.selectedThemeId) {
                AnalyticsLogger.getInstance()
                    .logEventWithParam("theme_choose", "params", activity.selectedThemeId.toString())
                // For a locked theme nothing is saved and the activity stays open.
                if (theme.vip && !AppInstance.getApp().isVip()) {
                    v2.AppInstance.openDialog(activity, 7, activity.selectedThemeId.toString())
                    continue
                }
                AppInstance.getApp().userPrefs.themeId = activity.selectedThemeId
                // Choosing a theme always turns dark mode off, then the bus event is posted so
                // other screens can react before this one closes.
                AppInstance.getApp().userPrefs.darkMode = false
                BusEvent.post(204, null, null)
                activity.finish()
            }
        }
    }
}
