package src.ad.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import adconfig.AdConfigBuilder;
import app.ui.util.AdStats;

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
