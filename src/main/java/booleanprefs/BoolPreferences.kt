/*
 * The returned delegate holds no value of its own, so each read returns whatever is stored at that
 * moment.
 */
package booleanprefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Boolean setting stored under [key]; every read and write goes to the SharedPreferences.
 */
object BoolPreferences {
    @JvmStatic
    fun booleanPref(preferences: SharedPreferences, key: String, defaultValue: Boolean): ReadWriteProperty<Any, Boolean> =
        object : ReadWriteProperty<Any, Boolean> {
            // A key that was never written reads as defaultValue.
            override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = preferences.getBoolean(key, defaultValue)
            override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
                // apply saves in the background, but the in-memory value changes at once, so a
                // read that follows sees it.
                preferences.edit().putBoolean(key, value).apply()
            }
        }
}
