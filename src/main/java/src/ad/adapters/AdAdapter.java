/*
 * Shared base for the ad adapters: it holds the ad unit id, both listeners and a load timeout, and
 * its notify methods pass loads and errors to both listeners and clicks to the IAdLoadListener. A
 * subclass's load stores its AdLoadCallback, calls startTimeout and sends the network request. The
 * SDK callback then records loadedAt, calls notifyLoaded or notifyError, and calls cancelTimeout.
 * If cancelTimeout does not run within timeoutMs, the posted timeoutTask runs on the handler's
 * thread.
 */
package src.ad.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;


import config.DebugFlags;
import app.report.DispatchTask;
import app.ui.util.AdStats;

/**
 * Base class for ad adapters with load/show state, click tracking and timeout handling.
 */
public abstract class AdAdapter implements AdInstance {
    public final String adUnitId;
    public final String eventPrefix;
    public AdLoadCallback listener;
    public IAdLoadListener loadListener;
    /**
     * Bound to the looper of the thread that builds the adapter, so the timeout task runs on that
     * thread. Building an adapter on a thread without a looper fails.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    /**
     * The same instance is both posted and removed, which is what lets cancelTimeout find it.
     */
    public final DispatchTask timeoutTask = new DispatchTask(18, this);
    /**
     * Stays -1 until a load callback stores the load time in milliseconds.
     */
    public long loadedAt = -1;
    public int showCount = 0;

    @Override
    public View getView(Context context) {
        return null;
    }

    public void countShow() {
        this.showCount++;
    }

    /**
     * Reports the timeout to the AdLoadCallback only; loadListener is not told.
     */
    public void onTimeout() {
        AdLoadCallback adListener = this.listener;
        if (adListener != null) {
            adListener.onError("TIME_OUT");
        }
    }

    /**
     * Defaults to 15 seconds; a subclass may raise it before load, as InterstitialAdAdapter does
     * with 20 seconds.
     */
    public long timeoutMs = 15_000;

    /**
     * Default constructor for adapter
     *
     * @param adUnitId    ad unit id
     * @param eventPrefix analytics event prefix
     */
    public AdAdapter(String adUnitId, String eventPrefix) {
        this.adUnitId = adUnitId;
        this.eventPrefix = eventPrefix;
    }

    public final void startTimeout() {
        this.handler.postDelayed(this.timeoutTask, this.timeoutMs);
    }

    /**
     * removeCallbacks drops every pending post of the task, so one call also covers a startTimeout
     * that ran twice.
     */
    public final void cancelTimeout() {
        this.handler.removeCallbacks(this.timeoutTask);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getNetworkName() {
        return null;
    }

    @Override
    public String getAdUnitId() {
        return null;
    }

    public final void notifyClicked() {
        AdLoadCallback adListener = this.listener;
        if (adListener != null) {
            AdStats adStats = ((AdAdapters) adListener.d).stats;
        }

        IAdLoadListener loadListener = this.loadListener;
        if (loadListener != null) {
            loadListener.onAdClicked(this);
        }

        new StringBuilder().append(this.eventPrefix).append("_").append(this.getAdType()).append("_CLICK");
        boolean DEBUG = DebugFlags.enabled;
    }

    public final void notifyLoaded() {
        AdLoadCallback adListener = this.listener;
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }

        IAdLoadListener loadListener = this.loadListener;
        if (loadListener != null) {
            loadListener.onAdLoaded(this);
        }

        new StringBuilder().append(this.eventPrefix).append("_").append(this.getAdType()).append("_LOAD");
        boolean DEBUG = DebugFlags.enabled;
    }

    @Override
    public void show(Activity activity, String pos) {
    }

    public final void notifyShown() {
        new StringBuilder().append(this.eventPrefix).append("_").append(this.getAdType()).append("_SHOW");
        boolean DEBUG = DebugFlags.enabled;
    }

    public final void notifyError(String message) {
        AdLoadCallback adListener = this.listener;
        if (adListener != null) {
            adListener.onError(message);
        }

        IAdLoadListener loadListener = this.loadListener;
        if (loadListener != null) {
            loadListener.onError(message);
        }

        new StringBuilder().append(this.eventPrefix).append("_").append(this.getAdType()).append("_ERROR").append(message);
        boolean DEBUG = DebugFlags.enabled;
    }
}
