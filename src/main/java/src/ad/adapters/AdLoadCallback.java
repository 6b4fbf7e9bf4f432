package src.ad.adapters;

/**
 * Per-load listener an adapter reports its one load to (AdAdapter.listener). d is the slot loader
 * that asked for the load; the result is handed on to that loader's callback.
 */
public class AdLoadCallback {
    public final AdAdapters d;

    public AdLoadCallback(AdAdapters loader) {
        this.d = loader;
    }

    public void onAdLoaded(AdAdapter2 ad) {
        if (d.stats != null) {
            d.stats.onAdLoaded();
        }
    }

    public void onError(String message) {
        if (d.stats != null) {
            d.stats.onError(message);
        }
    }
}
