/*
 * Leaves the splash screen: modes 0 to 5 return immediately, while any other mode opens
 * MainActivity and finishes the splash activity. The launch marks "from" as "splash" and forwards
 * a "url" extra when one is present.
 */
package com.manager.money.activity;

import android.content.Intent;

public final class SplashRunnable implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
            case 4: {
                return;
            }
            case 5: {
                return;
            }
            default:
        }
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("from", "splash");
        // The url is forwarded only when the splash intent exists and carries a non-null url
        // extra.
        if (this.activity.getIntent() != null && this.activity.getIntent().getStringExtra("url") != null) {
            intent.putExtra("url", this.activity.getIntent().getStringExtra("url"));
            this.activity.getIntent().getStringExtra("url");
        }
        // Finishing right after the start removes the splash screen from the back stack.
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
