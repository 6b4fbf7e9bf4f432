// Stand-in helper for the AppLovin MAX ad classes: the no-fill answer they give to every load.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class NoFill implements MaxError {
    public static final NoFill ERROR = new NoFill();

    private NoFill() {
    }

    @Override
    public int getCode() {
        return 204;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }

    /** Tells the listener, on the main looper, that no ad came for the unit. */
    static void answer(final MaxAdListener listener, final String adUnitId) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoadFailed(adUnitId, ERROR);
            }
        });
    }
}
