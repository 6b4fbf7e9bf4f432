package src.ad.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adconfig.AdConfigBuilder;
import app.entity.TaggedHolder;
import app.report.DispatchTask;
import app.ui.util.AdStats;
import src.bean.AdConfigBean;
import src.bean.ProphetSrcBean;

/**
 * The ad hub: one loader per slot key. A slot has a list of sources (ad types); a load asks them
 * in turn, each through its network adapter, until one answers with an ad. Loaded ads wait in
 * their slot until a screen takes one (getLoadedAdapter); the slot's stats hears how the load went.
 */
public final class AdAdapters {
    /** The sources the adapters of this package load. */
    public static final List<String> supportedSources = Arrays.asList("ab_banner_h", "ab_banner", "ab_interstitial_h",
            "ab_interstitial", "adm_open", "lovin_banner", "lovin_media_interstitial");
    /**
     * The sources of each slot, in the order they are asked: the ad types the screens look for in
     * that slot.
     */
    public static final Map<String, List<String>> slotSources = new HashMap<>();

    static {
        List<String> banners = Arrays.asList("ab_banner_h", "ab_banner", "lovin_banner");
        List<String> interstitials = Arrays.asList("ab_interstitial_h", "ab_interstitial", "lovin_media_interstitial");
        slotSources.put("create_real_banner", banners);
        slotSources.put("main_real_banner", banners);
        slotSources.put("applovin_banner", Collections.singletonList("lovin_banner"));
        slotSources.put("open_ads", Collections.singletonList("adm_open"));
        slotSources.put("save", interstitials);
        slotSources.put("reportdetail", interstitials);
        slotSources.put("splash", interstitials);
    }

    public static boolean configured;
    public static Context appContext;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Config of each slot, by slot key; none is delivered, so the map stays empty. */
    public static final Map<String, AdConfigBean> adConfigs = new HashMap<>();
    /** The shared house-ad list; none is delivered. */
    public static List<ProphetSrcBean> prophetSrcList;
    /** The sources init kept: those the set-up options list. Until init none is asked. */
    public static Set<String> enabledSources = new HashSet<>();
    /** Told of every adapter's load, error and click besides the slot's own callback. */
    public static IAdLoadListener adListener;
    /** The loader of each slot, made on first use. */
    public static final Map<String, AdAdapters> loaders = new HashMap<>();

    public final String key;
    public AdStats stats;
    /** Set once the cached ad has been handed to stats, so it is handed over at most once. */
    public boolean returned;
    /** True while a load goes through the slot's sources. */
    public boolean loading;
    /** The loaded ads of this slot, oldest first. */
    public final List<AdAdapter2> loadedAds = new ArrayList<>();

    private AdAdapters(String key) {
        this.key = key;
    }

    /**
     * Keeps the sources the options list and starts the network SDKs among them; dispatcher
     * holds the App, which the app-open start on set-up reads.
     */
    public static void init(IAdLoadListener listener, Context context, AdConfigBuilder options, TaggedHolder dispatcher) {
        appContext = context.getApplicationContext();
        adListener = listener;
        enabledSources = new HashSet<>(options.networks);
        if (options.isAdmobBuilt()) {
            MobileAds.initialize(context, new AdInitListener(dispatcher));
        }
    }

    /** Whether a source is an AdMob one. */
    public static boolean isAdmob(String source) {
        return source.startsWith("adm") || source.startsWith("ab_");
    }

    public static AdAdapters getAdapter(Context context, String key) {
        AdAdapters loader = loaders.get(key);
        if (loader == null) {
            loader = new AdAdapters(key);
            loaders.put(key, loader);
        }
        return loader;
    }

    public static AdAdapters getAdLoader(Context context, String key) {
        return getAdapter(context, key);
    }

    public static AdAdapters getLoader(Context context, String key) {
        return getAdapter(context, key);
    }

    public static AdAdapters create(Context context, String key) {
        return getAdapter(context, key);
    }

    public static AdAdapters forSlot(Activity activity, String key) {
        return getAdapter(activity, key);
    }

    /**
     * The loaded ad of the first of types (in that order) that one of the slots holds, or null;
     * remove takes it out of its slot.
     */
    public static AdAdapter2 getLoadedAdapter(Context context, List<String> types, boolean remove, String... keys) {
        for (String type : types) {
            for (String key : keys) {
                AdAdapters loader = loaders.get(key);
                if (loader == null) {
                    continue;
                }
                for (AdAdapter2 ad : loader.loadedAds) {
                    if (type.equals(ad.getAdType())) {
                        if (remove) {
                            loader.loadedAds.remove(ad);
                        }
                        return ad;
                    }
                }
            }
        }
        return null;
    }

    /** Same lookup as getLoadedAdapter. */
    public static AdAdapter2 select(Context context, List<String> types, boolean remove, String... keys) {
        return getLoadedAdapter(context, types, remove, keys);
    }

    /** Same lookup as getLoadedAdapter. */
    public static AdAdapter2 getAvailableAd(Context context, List<String> types, boolean remove, String... keys) {
        return getLoadedAdapter(context, types, remove, keys);
    }

    /** Same lookup as getLoadedAdapter. */
    public static AdAdapter2 getAdapter(Context context, List<String> types, boolean remove, String... keys) {
        return getLoadedAdapter(context, types, remove, keys);
    }

    /** The adapter that loads a source, or null for a source no adapter here loads. */
    static AdAdapter createAdapter(String source, String slot) {
        // The project holds no ad unit ids, so the adapters ask with an empty one.
        String unitId = "";
        switch (source) {
            case "ab_banner_h":
                return new HighBannerAdAdapter(unitId, slot);
            case "ab_banner":
                return new BannerAdAdapter(unitId, slot);
            case "ab_interstitial_h":
                return new HighInterstitialAdAdapter(unitId, slot);
            case "ab_interstitial":
                return new InterstitialAdAdapter(unitId, slot);
            case "adm_open": {
                AppOpenAdAdapter adapter = new AppOpenAdAdapter(unitId, slot);
                adapter.adUnitId3 = unitId;
                return adapter;
            }
            case "lovin_banner":
                return new AppLovinAdAdapter(unitId, slot, 0);
            case "lovin_media_interstitial":
                return new AppLovinInterstitialAdapter(unitId, slot);
            default:
                return null;
        }
    }

    /** The sources of this slot that init kept. */
    public List<String> getSources() {
        List<String> sources = new ArrayList<>();
        List<String> listed = slotSources.get(key);
        if (listed != null) {
            for (String source : listed) {
                if (enabledSources.contains(source)) {
                    sources.add(source);
                }
            }
        }
        return sources;
    }

    /** Loads an ad for this slot. */
    public void start(Activity activity) {
        load(activity);
    }

    /**
     * Starts a load through the slot's sources unless one runs or an ad is already held; with no
     * source, stats hears of the error.
     */
    public void load(Context context) {
        if (loading || isLoaded()) {
            return;
        }
        List<String> sources = getSources();
        if (sources.isEmpty()) {
            if (stats != null) {
                stats.onError("no source");
            }
            return;
        }
        loading = true;
        loadSource(context, sources, 0);
    }

    /** Asks the source at index; its AdLoadCallback moves on to the next one on an error. */
    void loadSource(Context context, List<String> sources, int index) {
        AdAdapter adapter = createAdapter(sources.get(index), key);
        adapter.loadListener = adListener;
        adapter.load(context, new AdLoadCallback(this, context, sources, index));
    }

    /** A source answered with an ad: it is kept, and stats hears of it once. */
    void onLoaded(AdAdapter2 ad) {
        loading = false;
        loadedAds.add(ad);
        if (stats != null && !returned) {
            returned = true;
            stats.onAdLoaded();
        }
    }

    /** Every source failed; stats hears the last error. */
    void onFailed(String message) {
        loading = false;
        if (stats != null) {
            stats.onError(message);
        }
    }

    /**
     * Loads for callback: an ad the slot already holds is handed to it from the main looper,
     * otherwise it hears how the load goes. count is the number of ads asked for; one is loaded.
     */
    public void loadAd(Context context, int count, AdStats callback) {
        this.stats = callback;
        this.returned = false;
        if (isLoaded()) {
            mainHandler.post(new DispatchTask(19, this));
            return;
        }
        load(context);
    }

    /** Keeps an ad of this slot ready. */
    public void preloadAd(Context context) {
        load(context);
    }

    public void preload(Context context) {
        load(context);
    }

    public boolean hasCachedAd() {
        return isLoaded();
    }

    public boolean isLoaded() {
        return !loadedAds.isEmpty();
    }

    /** Shows the slot's loaded ad, taking it out of the slot; without one, loads one. */
    public void showAd(Activity activity) {
        if (isLoaded()) {
            loadedAds.remove(0).show(activity, key);
            return;
        }
        load(activity);
    }
}
