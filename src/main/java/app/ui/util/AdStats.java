package app.ui.util;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Ad load callback (onAdLoaded / onError), and the small helpers that stand under the same name:
 * the string setting delegate of AppPreferences.
 */
public abstract class AdStats {

    public void onAdLoaded() {
    }

    public void onError(String error) {
    }

    /** String setting stored under key; a key never written reads as null. */
    public static ReadWriteProperty<Object, String> stringPref(final SharedPreferences preferences, final String key) {
        return new ReadWriteProperty<Object, String>() {
            @Override
            public String getValue(Object thisRef, KProperty<?> property) {
                return preferences.getString(key, null);
            }

            @Override
            public void setValue(Object thisRef, KProperty<?> property, String value) {
                preferences.edit().putString(key, value).apply();
            }
        };
    }
}
