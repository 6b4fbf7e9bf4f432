package src.ad.adapters;

import android.content.Context;

import java.util.List;

/**
 * Per-load listener an adapter reports its one load to (AdAdapter.listener). d is the slot loader
 * that asked for the load: an ad goes to it, an error moves on to the slot's next source, and
 * after the last one the loader hears the error. Adapters may report one result more than once
 * (to the listener and again through notifyLoaded/notifyError); only the first counts.
 */
public class AdLoadCallback {
    public final AdAdapters d;
    public final Context context;
    public final List<String> sources;
    public final int index;
    public boolean done;

    public AdLoadCallback(AdAdapters loader, Context context, List<String> sources, int index) {
        this.d = loader;
        this.context = context;
        this.sources = sources;
        this.index = index;
    }

    public void onAdLoaded(AdAdapter2 ad) {
        if (done) {
            return;
        }
        done = true;
        d.onLoaded(ad);
    }

    public void onError(String message) {
        if (done) {
            return;
        }
        done = true;
        if (index + 1 < sources.size()) {
            d.loadSource(context, sources, index + 1);
        } else {
            d.onFailed(message);
        }
    }
}
