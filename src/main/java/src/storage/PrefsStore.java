package src.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.manager.money.App;

/**
 * The ad code's own preferences (LocalDataSourceImpl keeps its values here): refresh times, cached
 * house-ad lists and show counts.
 */
public final class PrefsStore {
    private static PrefsStore instance;

    public final SharedPreferences prefs;

    private PrefsStore(Context context) {
        this.prefs = context.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsStore getInstance() {
        if (instance == null) {
            instance = new PrefsStore(App.instance);
        }
        return instance;
    }

    public void putLong(long value, String key) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /** The string stored under key; null when none is. */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putLong(String key, Long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
