/*
 * Supplies settings objects through InstanceProvider. moduleOrdinal 0 opens the private "settings"
 * SharedPreferences from the App held by an AppContextModule delegate. Any other value asks a
 * delegate SettingsProvider for those preferences and wraps them in a new AppPreferences on each
 * get().
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.manager.money.App
import observable.AppContextModule
import inject.InstanceProvider
import app.preferences.AppPreferences

class SettingsProvider(@JvmField val moduleOrdinal: Int, @JvmField val delegate: Any?) : InstanceProvider {

    override fun get(): Any {
        when (moduleOrdinal) {
            0 -> {
                val sharedPreferences = ((delegate as AppContextModule).application as App).getSharedPreferences("settings", Context.MODE_PRIVATE)
                return sharedPreferences
            }
            else -> {
                val preferences = (delegate as SettingsProvider).get() as SharedPreferences
                return AppPreferences(preferences)
            }
        }
    }
}
