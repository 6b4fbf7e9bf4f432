/*
 * Property delegate backed by SharedPreferences. Each read goes to the preferences, with no cached
 * value. Each write is queued with apply(), so readers see it at once while the disk write
 * finishes later.
 */
package longprefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Long setting stored under [key]; a key never written reads as 0.
 */
object AppInstance {
    @JvmStatic
    fun longPref(preferences: SharedPreferences, key: String): ReadWriteProperty<Any, Long> =
        object : ReadWriteProperty<Any, Long> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Long = preferences.getLong(key, 0L)
            override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
                preferences.edit().putLong(key, value).apply()
            }
        }
}
