/*
 * Handles either a video start or a click, chosen by kind. Kind 0 forwards the stored width and
 * height to the listener's onStart. Any other kind treats the two floats as click coordinates for
 * a PresenterSource and runs the presenter's click flow. The constructor takes kind first, then
 * width, then height.
 */
package app.elretec;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.framework.b_2;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.a_2;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class StartOrClickConsumer implements Consumer {
    public final int kind;
    public final float startHeight;
    public final float startWidth;

    public StartOrClickConsumer(int kind, float startWidth, float startHeight) {
        this.kind = kind;
        this.startWidth = startWidth;
        this.startHeight = startHeight;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((VastVideoPlayer.EventListener) obj).onStart(this.startWidth, this.startHeight);
                return;
            // The state machine receives CLICKED and the progress indicator is shown before the
            // model's e flag is checked. When e is false, nothing more happens, and the indicator
            // stays shown.
            default:
                PresenterSource presenterSource = (PresenterSource) obj;
                VastVideoPlayerPresenter presenter = presenterSource.presenter;
                presenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.CLICKED);
                Objects.onNotNull((VastVideoAdPlayerView) presenter.vastVideoPlayerViewReference.get(), new EventDispatchConsumer(7));
                a_2 playerModel = presenter.videoPlayerModel;
                // Action kind 0 is handed to the click handler as the success callback and kind 1
                // as the failure callback.
                PresenterAction action = new PresenterAction(presenterSource, 0);
                PresenterAction presenterAction = new PresenterAction(presenterSource, 1);
                if (playerModel.e) {
                    // The click coordinates are stored in the model's i and j before the click
                    // tracking beacon fires.
                    playerModel.i = this.startWidth;
                    playerModel.j = this.startHeight;
                    playerModel.c(VastBeaconEvent.SMAATO_VIDEO_CLICK_TRACKING);
                    playerModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_CLICKED);
                    Objects.onNotNull((VastVideoPlayer.EventListener) playerModel.c.get(), new b_2(29));
                    // Passing null leaves the choice of URL to d's handleClick; in ClickHandler a
                    // null URL falls back to the VAST click-through URI.
                    playerModel.d.handleClick((String) null, action, presenterAction);
                    return;
                }
                return;
        }
    }
}
