package src.ad.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adconfig.AdConfigBuilder;
import app.ui.util.AdStats;
import src.bean.AdConfigBean;
import src.bean.ProphetSrcBean;

/**
 * The ad hub: a loader per placement key. No ad network is built in, so every load answers
 * "no fill" and nothing is ever shown.
 */
public final class AdAdapters {
    public static final List<String> supportedSources = Arrays.asList("adm", "adm_h", "adm_m", "ab_interstitial",
            "ab_interstitial_h", "ab_interstitial_m", "ab_banner", "ab_banner_h", "ab_mrec", "adm_open", "lovin_banner",
            "lovin_interstitial");
    public static boolean configured;
    public static Context appContext;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Config of each slot, by slot key; none is delivered, so the map stays empty. */
    public static final Map<String, AdConfigBean> adConfigs = new HashMap<>();
    /** The shared house-ad list; none is delivered. */
    public static List<ProphetSrcBean> prophetSrcList;

    public final String key;
    public AdStats stats;
    /** Set once the cached ad has been handed to stats, so it is handed over at most once. */
    public boolean returned;

    private AdAdapters(String key) {
        this.key = key;
    }

    public static void init(Object listener, Context context, AdConfigBuilder options, Object dispatcher) {
        appContext = context.getApplicationContext();
    }

    public static AdAdapters getAdapter(Context context, String key) {
        return new AdAdapters(key);
    }

    public static AdAdapters getAdLoader(Context context, String key) {
        return new AdAdapters(key);
    }

    public static AdAdapters create(Context context, String key) {
        return new AdAdapters(key);
    }

    public static AdAdapters forSlot(Activity activity, String key) {
        return new AdAdapters(key);
    }

    /**
     * The loaded ad of one of the given types from the first of the slots that holds one, or null.
     * No ad ever loads, so it is always null.
     */
    public static AdAdapter2 getLoadedAdapter(Context context, List<String> types, boolean remove, String... keys) {
        return null;
    }

    /** Same lookup as getLoadedAdapter. */
    public static AdAdapter2 select(Context context, List<String> types, boolean remove, String... keys) {
        return getLoadedAdapter(context, types, remove, keys);
    }

    /** Loads an ad for this slot and shows it when it comes; none comes. */
    public void start(Activity activity) {
        load(activity);
    }

    public void load(Context context) {
    }

    /** Reports "no fill" to the callback on the main thread. */
    public void loadAd(Context context, int count, final AdStats callback) {
        this.stats = callback;
        if (callback != null) {
            mainHandler.post(() -> callback.onError("no fill"));
        }
    }

    /** Keeps an ad of this placement ready; with no network there is none to keep. */
    public void preloadAd(Context context) {
    }

    public boolean hasCachedAd() {
        return false;
    }

    public boolean isLoaded() {
        return false;
    }

    public void showAd(Activity activity) {
    }
}
