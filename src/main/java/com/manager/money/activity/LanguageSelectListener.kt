/*
 * Saves the language the user picks in a chooser dialog and, when the pick differs from the
 * previous one, switches the app locale and restarts at SplashActivity. Preferences are written
 * before the restart so the new process reads the new choice. The shared Ref.BooleanRef reports
 * back to the creator whether anything changed.
 */
package com.manager.money.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import app.dialog.LocaleUtils
import app.settings.OptionLists
import com.manager.money.App
import core.AppInstance
import com.afollestad.materialdialogs.MaterialDialog as ConfirmDialog
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * previousIndex is the index that was selected when the dialog opened; changed is a shared flag
 * that this listener only ever sets to true.
 */
class LanguageSelectListener(
    val previousIndex: Int,
    val changed: Ref.BooleanRef
) : (ConfirmDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: ConfirmDialog, index: Int, label: CharSequence) {
        val defaultValue = SettingActivity.DEFAULT_VALUE
        val prefs = (LocaleUtils.getPreferences(AppInstance.getApp()).preferences as SharedPreferences).edit()
        // Index 0 is stored as 0 and means the device default locale, not a specific language.
        if (0 == index) {
            prefs.putInt("language_select", index)
        } else {
            val locale = OptionLists.storeLocales.get(index)
            // Converts a storeLocales index into the matching supportedLocales index by comparing
            // locale strings, starting at 1 so the default slot is skipped; if nothing matches, no
            // language_select value is written for this pick.
            for (i in 1 until OptionLists.supportedLocales.size) {
                if (TextUtils.equals(
                        locale.toString(),
                        OptionLists.supportedLocales.get(i).toString()
                    )
                ) {
                    prefs.putInt("language_select", i)
                    break
                }
            }
        }
        // commit writes synchronously, so the choice is saved before the task is cleared and
        // restarted below.
        prefs.commit()
        // Picking the already selected entry only re-saves the preference, with no locale change
        // or restart.
        if (previousIndex != index) {
            try {
                var locale: Locale?
                val context: Context = AppInstance.getApp()
                if (0 == index) {
                    LocaleUtils.setAppLocale(context, App.defaultLocale)
                    LocaleUtils.updateLocaleConfig(context, App.defaultLocale)
                    val intent = Intent(context, SplashActivity::class.java)
                    // CLEAR_TASK with NEW_TASK drops the existing activity stack so every screen
                    // is rebuilt under the new locale; NEW_TASK is also needed because the context
                    // is the application, not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    // A null locale at this index skips the restart, but changed is still set
                    // below.
                    locale = OptionLists.storeLocales.get(index) as Locale?
                    if (null != locale) {
                        LocaleUtils.setAppLocale(context, locale)
                        LocaleUtils.updateLocaleConfig(context, locale)
                        val intent = Intent(context, SplashActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                }
            } catch (e: Exception) {
            }
            // Set whenever the index differs, even if the locale switch above threw.
            changed.element = true
        }
    }
}
