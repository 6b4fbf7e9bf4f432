/*
 * Handles toolbar clicks on SettingActivity: back closes the screen and the right button does
 * nothing.
 */
package com.manager.money.activity

import android.view.View
import com.manager.money.view.ToolbarView

class SettingToolbarListener(val activity: SettingActivity) :
    ToolbarView.OnToolbarClick {
    override fun onBackClicked(v: View) {
        activity.finish()
    }

    override fun onRightClicked(v: View) {}
}
