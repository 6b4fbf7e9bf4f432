package com.manager.money.activity

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * Reads the shared flag on dismissal but does not act on it.
 */
class SettingDismissListener(val changed: Ref.BooleanRef) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Only reads the state; dismissing takes no further action
        val defaultValue = SettingActivity.DEFAULT_VALUE
        val element = changed.element
    }
}
