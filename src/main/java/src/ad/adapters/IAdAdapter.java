/*
 * Contract for an ad source adapter: build its view, report ids, title, source name and timeout,
 * initialize and load with a listener, report readiness, and show in an activity. AdSource names
 * four sources.
 */
package src.ad.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface IAdAdapter {
    View createView(Context context);

    String getId();

    String getPlacementId();

    String getSourceName();

    String getTitle();

    long getTimeout();

    void initialize(Context context, AdListener adListener);

    boolean isReady();

    void load(AdListener adListener);

    void show(Activity activity, String str);

    public enum AdSource {
        prophet,
        admob,
        fb,
        lovin
    }
}
