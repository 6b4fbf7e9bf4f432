/*
 * A single Consumer whose kind, fixed at construction, picks the action accept performs on its
 * argument. Kinds 0–4 forward playback events to a VastVideoPlayer.EventListener, and 5–10 and 19
 * act on player views. Kinds 11–15 run the presenter's skip, pause, error, complete and resume
 * handling: tracking, listener, reporting and the state machine. Kinds 16–18 act on a d_2 player,
 * 20–24 forward to AdMob interstitial callbacks, and 25–29 act on DI registries and render
 * listeners. The argument must have the type its kind casts to, or accept throws
 * ClassCastException.
 */
package app.elretec;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.smaato.sdk.adapters.admob.interstitial.SMAAdMobInterstitialAd;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.a_2;
import com.smaato.sdk.video.vast.vastplayer.d_2;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class EventDispatchConsumer implements Consumer {
    /**
     * Selects the switch branch; any value not listed, including 29, reaches the default branch.
     */
    public final int kind;

    public EventDispatchConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kinds 0–4 are the listener calls that kinds 11, 12, 14 and 15 pass to
            // Objects.onNotNull.
            case 0:
                ((VastVideoPlayer.EventListener) obj).onSkipped();
                return;
            case 1:
                ((VastVideoPlayer.EventListener) obj).onMute();
                return;
            case 2:
                ((VastVideoPlayer.EventListener) obj).onPaused();
                return;
            case 3:
                ((VastVideoPlayer.EventListener) obj).onComplete();
                return;
            case 4:
                ((VastVideoPlayer.EventListener) obj).onResumed();
                return;
            case 5:
                VastVideoPlayerPresenter.d((VastVideoAdPlayerView) obj);
                return;
            case 6:
                VastVideoPlayerPresenter.a((VastVideoAdPlayerView) obj);
                return;
            // Kinds 7 and 8 both show the progress indicator, and kinds 9 and 10 both hide it.
            case 7:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(true);
                return;
            case 8:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(true);
                return;
            case 9:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(false);
                return;
            case 10:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(false);
                return;
            // Skip: fires the SKIP event with the model's current player state, calls onSkipped
            // through kind 0 if a listener is held, reports SMAATO_VIDEO_SKIPPED, and only then
            // feeds VIDEO_SKIPPED to the state machine.
            case 11:
                VastVideoPlayerPresenter presenter = ((PresenterSource) obj).presenter;
                presenter.logger.debug(LogDomain.VAST, "onVideoSkipped", new Object[0]);
                a_2 playerModel = presenter.videoPlayerModel;
                VastEvent event = VastEvent.SKIP;
                PlayerState playerState = playerModel.a();
                playerModel.a.triggerEventByName(event, playerState);
                Objects.onNotNull((VastVideoPlayer.EventListener) playerModel.c.get(), new EventDispatchConsumer(0));
                playerModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_SKIPPED);
                presenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.VIDEO_SKIPPED);
                return;
            // Pause follows the skip steps with PAUSE, onPaused and SMAATO_VIDEO_PAUSED, but sends
            // no event to the state machine.
            case 12:
                VastVideoPlayerPresenter presenter2 = ((PresenterSource) obj).presenter;
                presenter2.logger.debug(LogDomain.VAST, "onVideoPaused", new Object[0]);
                a_2 playerModel2 = presenter2.videoPlayerModel;
                VastEvent event2 = VastEvent.PAUSE;
                PlayerState playerState2 = playerModel2.a();
                playerModel2.a.triggerEventByName(event2, playerState2);
                Objects.onNotNull((VastVideoPlayer.EventListener) playerModel2.c.get(), new EventDispatchConsumer(2));
                playerModel2.b(VastPlayerListenerEvent.SMAATO_VIDEO_PAUSED);
                return;
            // Error: passes 400 to the model's d and then feeds ERROR to the state machine, with
            // no listener call.
            case 13:
                VastVideoPlayerPresenter presenter3 = ((PresenterSource) obj).presenter;
                presenter3.logger.error(LogDomain.VAST, "onVideoError", new Object[0]);
                presenter3.videoPlayerModel.d(400);
                presenter3.vastVideoPlayerStateMachine.onEvent(PlayerEvent.ERROR);
                return;
            // Complete: unlike skip and pause, the listener's onComplete runs before the COMPLETE
            // tracking event is fired.
            case 14:
                VastVideoPlayerPresenter presenter4 = ((PresenterSource) obj).presenter;
                presenter4.logger.debug(LogDomain.VAST, "onVideoCompleted", new Object[0]);
                a_2 playerModel3 = presenter4.videoPlayerModel;
                Objects.onNotNull((VastVideoPlayer.EventListener) playerModel3.c.get(), new EventDispatchConsumer(3));
                VastEvent event3 = VastEvent.COMPLETE;
                PlayerState playerState3 = playerModel3.a();
                playerModel3.a.triggerEventByName(event3, playerState3);
                playerModel3.b(VastPlayerListenerEvent.SMAATO_VIDEO_COMPLETED);
                VastVideoAdPlayerView view = null;
                // The view reference may be null or cleared, so the icon is hidden only when both
                // the view and its icon view exist.
                if (presenter4.vastVideoPlayerViewReference != null) {
                    view = (VastVideoAdPlayerView) presenter4.vastVideoPlayerViewReference.get();
                }
                if (!(view == null || view.getIconView() == null)) {
                    // 8 is View.GONE, so the icon also stops taking layout space.
                    view.getIconView().setVisibility(8);
                }
                presenter4.vastVideoPlayerStateMachine.onEvent(PlayerEvent.VIDEO_COMPLETED);
                return;
            // Resume: the state machine gets RESUME first, then tracking runs, then onResumed
            // through kind 4, then SMAATO_VIDEO_RESUMED.
            case 15:
                VastVideoPlayerPresenter presenter5 = ((PresenterSource) obj).presenter;
                presenter5.logger.debug(LogDomain.VAST, "onVideoResumed", new Object[0]);
                presenter5.vastVideoPlayerStateMachine.onEvent(PlayerEvent.RESUME);
                a_2 playerModel4 = presenter5.videoPlayerModel;
                VastEvent event4 = VastEvent.RESUME;
                PlayerState playerState4 = playerModel4.a();
                playerModel4.a.triggerEventByName(event4, playerState4);
                Objects.onNotNull((VastVideoPlayer.EventListener) playerModel4.c.get(), new EventDispatchConsumer(4));
                playerModel4.b(VastPlayerListenerEvent.SMAATO_VIDEO_RESUMED);
                return;
            // When e is set, kind 11 runs skip handling on it, so e must be a PresenterSource.
            // After that, g is cleared and the player is stopped before it is released.
            case 16:
                d_2 exoPlayer = (d_2) obj;
                Objects.onNotNull(exoPlayer.e, new EventDispatchConsumer(11));
                exoPlayer.g.clear();
                VideoPlayer player = exoPlayer.a;
                player.stop();
                player.release();
                return;
            // Toggles mute: a volume of exactly 0.0 becomes 1.0 and any other volume, e.g. 0.4,
            // becomes 0.0.
            case 17:
                VideoPlayer player2 = ((d_2) obj).a;
                player2.setVolume(player2.getCurrentVolume() == 0.0f ? 1.0f : 0.0f);
                return;
            case 18:
                ((d_2) obj).g.clear();
                return;
            case 19:
                VastVideoAdPlayerView.a((VideoPlayerView) obj);
                return;
            case 20:
                SMAAdMobInterstitialAd.e((MediationAdLoadCallback) obj);
                return;
            case 21:
                ((MediationInterstitialAdCallback) obj).onAdOpened();
                return;
            case 22:
                ((MediationInterstitialAdCallback) obj).reportAdImpression();
                return;
            case 23:
                ((MediationInterstitialAdCallback) obj).onAdClosed();
                return;
            case 24:
                ((MediationInterstitialAdCallback) obj).reportAdClicked();
                return;
            case 25:
                DiAdQualityViolationReporterLayer.b((DiRegistry) obj);
                return;
            case 26:
                ((BaseWebViewClient.WebViewClientCallback) obj).onRenderProcessGone();
                return;
            case 27:
                DiWebViewLayer.a((DiRegistry) obj);
                return;
            case 28:
                ((VastElementPresenter.Listener) obj).onRenderProcessGone();
                return;
            // Kind 29 and any unlisted kind report the VAST element as rendered.
            default:
                ((VastElementPresenter.Listener) obj).onVastElementRendered();
                return;
        }
    }
}
