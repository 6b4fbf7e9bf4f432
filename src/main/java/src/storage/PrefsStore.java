package src.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.manager.money.App;

/**
 * The ad code's own preferences: refresh times, cached house-ad lists and show counts.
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
}
