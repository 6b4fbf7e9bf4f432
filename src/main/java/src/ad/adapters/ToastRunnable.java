/*
 * Shows its message as a short toast on AdAdapters.appContext when run, and every kind value,
 * known or not, gives the same toast. InterstitialLoadCallback posts one with kind 0 to report
 * load errors when DebugFlags.enabled is set.
 */
package src.ad.adapters;

import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final String message;
    public final int kind;
    public ToastRunnable(String message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0: {
                Toast.makeText(AdAdapters.appContext, this.message, 0).show();
                return;
            }
            case 1: {
                Toast.makeText(AdAdapters.appContext, this.message, 0).show();
                return;
            }
            case 2: {
                Toast.makeText(AdAdapters.appContext, this.message, 0).show();
                return;
            }
            default: {
                Toast.makeText(AdAdapters.appContext, this.message, 0).show();
                return;
            }
        }
    }
}
