/*
 * Adapter with two behaviours picked by variant: 0 drives an AppLovin MAX banner view, and any
 * other value serves the first entry of a locally cached ProphetSrcBean list. adView holds a
 * MaxAdView in the first case and a ProphetSrcBean in the second, so each cast must match the
 * variant. Banner loads finish through MaxBannerListener; list loads finish inside load itself.
 */
package src.ad.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxAdView;
import com.google.gson.Gson;

import java.util.List;
import java.util.WeakHashMap;

import src.bean.ProphetSrcBean;
import src.storage.CacheStore;
import src.storage.PrefsStore;

import com.manager.money.DimenIds;

import config.DebugFlags;

public final class AppLovinAdAdapter extends AdAdapter implements MaxAdRevenueListener {
    public final int variant;

    public Object adView;

    public AppLovinAdAdapter(String adUnitId, String eventPrefix, int variant) {
        super(adUnitId, eventPrefix);
        this.variant = variant;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
    }

    @Override
    public View getView(Context context) {
        switch(this.variant) {
            case 0: {
                // Each call counts a show; the view is null until load has run for this variant.
                this.countShow();
                return (MaxAdView)this.adView;
            }
            default: {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                throw null;
            }
        }
    }

    @Override
    public String getAdType() {
        switch(this.variant) {
            case 0: {
                return "lovin_banner";
            }
            default: {
                return "pp";
            }
        }
    }

    @Override
    public final void onTimeout() {
        // Case 0 has no break, so it falls through, and every variant reports TIME_OUT to the
        // AdLoadCallback.
        switch(this.variant) {
            case 0: {
            }
            default: {
                AdLoadCallback adListener = this.listener;
                if (adListener != null) {
                    adListener.onError("TIME_OUT");
                }
            }
        }
    }

    @Override
    public void load(Context context, AdLoadCallback listener) {
        switch(this.variant) {
            case 0: {
                System.currentTimeMillis();
                this.listener = listener;

                // The view is built once and reused by later loads, which only call loadAd again.
                // Its width matches the parent (-1), and its height comes from the banner
                // dimension resource.
                if ((MaxAdView) this.adView == null) {
                    View view = new MaxAdView(this.adUnitId, context);
                    this.adView = view;
                    view.setId(View.generateViewId());
                    ((MaxAdView) this.adView).setListener(new MaxBannerListener(this));

                    // Match the container width, with the banner height taken from resources
                    int bannerHeight = context.getResources().getDimensionPixelSize(DimenIds.ad_banner_height);
                    ((MaxAdView) this.adView).setLayoutParams(new FrameLayout.LayoutParams(-1, bannerHeight));
                }
                boolean debug = DebugFlags.enabled;
                // The timeout starts before loadAd, so a load that never calls back is still
                // reported.
                this.startTimeout();
                ((MaxAdView) this.adView).loadAd();
                ((MaxAdView) this.adView).stopAutoRefresh();
                return;
            }
            default: {
                System.currentTimeMillis();
                this.listener = listener;
                new StringBuilder("prophet loadAd ").append(listener);
                boolean debug = DebugFlags.enabled;
                this.startTimeout();
                long now = System.currentTimeMillis();
                CacheStore.getInstance();
                PrefsStore prefsStore = PrefsStore.getInstance();
                // The key includes eventPrefix, so slots with different prefixes keep separate
                // refresh times and lists.
                String refreshKey = this.eventPrefix + "SlotAdRefresh_v1";
                // The stored stamp defaults to 0, so the first load always refreshes, because now
                // minus 0 exceeds 86,400,000 ms. A stamp set 10 hours ago gives a gap of
                // 36,000,000 ms, which is within the window, so the cached list is read instead.
                List<ProphetSrcBean> list;
                // The cached list is refreshed at most once a day
                if (now - prefsStore.prefs.getLong(refreshKey, 0L) <= 86400000L) {
                    CacheStore.getInstance();
                    list = CacheStore.loadProphetSrcList(this.eventPrefix);
                }
                else {
                    // Refresh path: the shared in-memory list is saved as Gson JSON under the list
                    // key, and then the refresh time is stamped.
                    list = AdAdapters.prophetSrcList;
                    CacheStore.getInstance();
                    String json = new Gson().toJson(list);
                    PrefsStore listStore = PrefsStore.getInstance();
                    String listKey = this.eventPrefix + "SlotProphetSrcList_v1";
                    listStore.prefs.edit().putString(listKey, json).apply();
                    CacheStore.getInstance();
                    long refreshedAt = System.currentTimeMillis();
                    PrefsStore.getInstance().putLong(refreshedAt, this.eventPrefix + "SlotAdRefresh_v1");
                }

                // A null or empty list reports "none". Otherwise the first bean becomes the ad,
                // its icon and image are preloaded, and the load completes synchronously.
                if (list != null && list.size() > 0) {
                    ProphetSrcBean bean = (ProphetSrcBean) list.get(0);
                    this.adView = bean;
                    bean.preload(bean.getIcon());
                    ((ProphetSrcBean)this.adView).preload(((ProphetSrcBean)this.adView).getImage());
                    this.loadedAt = System.currentTimeMillis();
                    if (this.listener != null) {
                        this.listener.onAdLoaded(this);
                    }
                    // Cancelled right after reporting, since this path never waits on a network
                    // callback.
                    this.cancelTimeout();
                }
                else {
                    if (this.listener != null) {
                        this.listener.onError("none");
                    }
                    this.cancelTimeout();
                }
            }
        }
    }
}
