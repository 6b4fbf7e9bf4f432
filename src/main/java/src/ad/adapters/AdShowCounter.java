/*
 * One shared instance adds one to a stored long counter for each countShow call, choosing the
 * counter from the ad's type.
 */
package src.ad.adapters;

import src.storage.LocalDataSourceImpl;

/**
 * Counts the ads shown, per network: AdMob sources under admob_show_num, AppLovin sources under
 * applovin_show_num.
 */
public final class AdShowCounter {
    private static final AdShowCounter instance = new AdShowCounter();

    public static AdShowCounter getInstance() {
        return instance;
    }

    public void countShow(AdAdapter2 ad, String slot) {
        String type = ad.getAdType();
        String key;
        // Types are matched by prefix: lovin_banner counts under applovin_show_num and
        // ab_interstitial under admob_show_num; any other type is not counted at all.
        if (type.startsWith("lovin")) {
            key = "applovin_show_num";
        } else if (AdAdapters.isAdmob(type)) {
            key = "admob_show_num";
        } else {
            return;
        }
        LocalDataSourceImpl store = LocalDataSourceImpl.getInstance();
        store.saveLongValue(key, store.getLongValue(key) + 1);
    }
}
