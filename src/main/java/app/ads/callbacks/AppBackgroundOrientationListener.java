/*
 * Stops the MRAID presenter's orientation-change subscription while the app is in the background
 * and subscribes it again when the app returns to the foreground, driven by the background
 * detector's callbacks.
 */
package app.ads.callbacks;

import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

public final class AppBackgroundOrientationListener implements AppBackgroundDetector.Listener {

    public final MraidPresenterImpl presenter;

    public AppBackgroundOrientationListener(MraidPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAppEnteredInBackground() {
        this.presenter.unsubscribeFromOrientationChange();
    }

    @Override
    public final void onAppEnteredInForeground() {
        this.presenter.subscribeToOrientationChange();
    }
}
