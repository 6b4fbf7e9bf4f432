package src.ad.adapters;

import android.app.Activity;
import android.util.Log;

import com.manager.money.App;

import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import app.dialog.AdManager;

/**
 * The app-open ad on return to the app: the app-open case of the merged app.net.HttpStackAdapter,
 * which stays out of the build.
 */
public final class OpenAdLauncher {
    private OpenAdLauncher() {
    }

    /**
     * Shows the loaded app-open ad, except on splash, ad, welcome and vip screens; without one,
     * the "open_ads" slot is asked for one once more than 5000 ms have passed since lastCheckTime.
     */
    public static void showOpenAd(final Activity activity) {
        App app = App.instance;
        if (AdManager.isAdEnabled(app)) {
            AnalyticsLogger.logAdWithNetwork(AnalyticsLogger.getInstance(), "open_ad");
            // Matched case-sensitively against the text of activity.toString().
            String name = activity.toString();
            if (!name.contains("splash") && !name.contains("applovin") && !name.contains("admob")
                    && !name.contains("welcome") && !name.contains("vip")) {
                ArrayList<String> types = new ArrayList<>();
                types.add("adm_open");
                final AdAdapter2 adapter = AdAdapters.getLoadedAdapter(activity, types, true, "open_ads");
                if (adapter != null) {
                    // Shown 500 ms later, on the app handler.
                    app.mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.show(activity, "openad");
                        }
                    }, 500L);
                    AdManager.lastAdTime = System.currentTimeMillis();
                    AdAdapters.getAdapter(activity, "open_ads").showAd(activity);
                    app.lastShownTime = System.currentTimeMillis();
                    AnalyticsLogger.logAdShow(AnalyticsLogger.getInstance(), "open_ad");
                } else {
                    Log.e("opend", "showif load ad: " + (System.currentTimeMillis() - app.lastCheckTime > 5000L));
                    if (System.currentTimeMillis() - app.lastCheckTime > 5000L) {
                        AdAdapters.getAdapter(activity, "open_ads").showAd(activity);
                    }
                }
            }
        } else {
            // When ads are disabled nothing is shown; only this event is logged.
            AnalyticsLogger.logAdWithNoNetwork(AnalyticsLogger.getInstance(), "open_ad");
        }
    }
}
