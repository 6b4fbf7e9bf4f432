/*
 * Lazily created singleton over PrefsStore. It reads and writes long values, and lists of
 * ProphetSrcBean stored as Gson JSON, either one global list or one list per slot. It also maps an
 * adapter to the key of its show counter.
 */
package src.storage;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import src.ad.adapters.IAdAdapter;
import src.ad.adapters.AdAdapters;
import src.bean.ProphetSrcBean;

public final class LocalDataSourceImpl {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile LocalDataSourceImpl instance;

    public LocalDataSourceImpl() {
    }

    public static LocalDataSourceImpl getInstance() {
        if (instance == null) {
            synchronized (LocalDataSourceImpl.class) {
                // The second check stops two threads that both saw null from each creating an
                // instance.
                if (instance == null) {
                    instance = new LocalDataSourceImpl();
                }
            }
        }
        return instance;
    }

    public final Long getLongValue(String str) {
        if (TextUtils.isEmpty(str)) {
            // A null or empty key returns 0 without reading the store.
            return 0L;
        }
        return PrefsStore.getInstance().getLong(str, 0L);
    }

    /**
     * Returns admob_show_num for AdMob ids, applovin_show_num for the three listed ids, and an
     * empty string otherwise.
     */
    public final String getShowNumKey(IAdAdapter iAdAdapter) {
        Context context = AdAdapters.appContext;
        String str = "";
        if (AdAdapters.isAdmob(iAdAdapter.getId())) {
            return "admob_show_num";
        }
        if (iAdAdapter.getId() == "lovin_media" || iAdAdapter.getId() == "lovin_media_interstitial" || iAdAdapter.getId() == "lovin_banner") {
            return "applovin_show_num";
        }
        return str;
    }

    public final List<ProphetSrcBean> getProphetSrcList() {
        // If the stored string is null, Gson returns null rather than an empty list.
        return new Gson().fromJson(PrefsStore.getInstance().getString("ProphetSrcList_v1"), new TypeToken<List<ProphetSrcBean>>() {
        }.getType());
    }

    public final List<ProphetSrcBean> getSlotProphetSrcList(String str) {
        // The key is the slot name followed by a fixed suffix; slot home reads
        // homeSlotProphetSrcList_v1, the same key that saveSlotProphetSrcList writes.
        return new Gson().fromJson(PrefsStore.getInstance().getString(str + "SlotProphetSrcList_v1"), new TypeToken<List<ProphetSrcBean>>() {
        }.getType());
    }

    public final void saveLongValue(String str, Long l4) {
        PrefsStore.getInstance().putLong(str, l4);
    }

    public final void saveSlotProphetSrcList(String str, List<ProphetSrcBean> list) {
        PrefsStore.getInstance().putString(str + "SlotProphetSrcList_v1", new Gson().toJson(list));
    }
}
