package src.storage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import src.bean.ProphetSrcBean;

/**
 * Reads the house-ad lists the adapters cache per slot in PrefsStore.
 */
public final class CacheStore {
    private static final CacheStore instance = new CacheStore();

    public static CacheStore getInstance() {
        return instance;
    }

    /** The list stored under slot + "SlotProphetSrcList_v1"; null when none is stored. */
    public static List<ProphetSrcBean> loadProphetSrcList(String slot) {
        String json = PrefsStore.getInstance().prefs.getString(slot + "SlotProphetSrcList_v1", null);
        return new Gson().fromJson(json, new TypeToken<List<ProphetSrcBean>>() {
        }.getType());
    }
}
