// Stand-in for Firebase Remote Config (not served): holds the in-app defaults, fetches nothing.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.manager.money.App;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the <defaultsMap> entries of the given XML resource. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = App.instance;
        if (context != null) {
            try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
                String tag = null;
                String key = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                    } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                        key = parser.getText();
                    } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                        values.put(key, parser.getText());
                    } else if (event == XmlPullParser.END_TAG) {
                        tag = null;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Contacts no server, unlike Firebase, so activate() has nothing new and getters see only the
     * defaults.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Only "true" in any case counts, while Firebase also reads values such as "1" or "yes" as
     * true.
     */
    public boolean getBoolean(String key) {
        return "true".equalsIgnoreCase(getString(key).trim());
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
