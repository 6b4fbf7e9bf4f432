package intprefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Int setting stored under [key]; the default comes first, as the callers pass it.
 */
object IntPreferences {
    @JvmStatic
    fun intPref(defaultValue: Int, preferences: SharedPreferences, key: String): ReadWriteProperty<Any, Int> =
        object : ReadWriteProperty<Any, Int> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Int = preferences.getInt(key, defaultValue)
            override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
                preferences.edit().putInt(key, value).apply()
            }
        }
}
