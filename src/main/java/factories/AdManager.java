/*
 * Acts as a Consumer that pairs a fixed target with each value passed to accept. accept switches
 * on kind and casts both objects to that branch's types. It then calls a static helper, a builder
 * setter or a listener, with the two roles reversed in some branches. Case 22 creates a kind-23
 * AdManager to carry on with the video view it received. Kinds outside 0 to 28 reach the
 * AnimationHelper default.
 */
package factories;

import android.app.Dialog;
import android.view.MotionEvent;

import app.ads.callbacks.RichMediaViewCallback;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.model.ViewableImpression;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.lang.ref.WeakReference;

import app.elretec.VideoStartConsumer;
import app.elretec.StartOrClickConsumer;
import app.elretec.PresenterPlayerListener;
import app.elretec.PlayerListener;

public final class AdManager implements Consumer {

    /**
     * Picks the branch in accept; target must have the type this kind casts it to, or accept
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AdManager(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override

    public final void accept(Object o) {

        switch (kind) {
            case (0) : CoreModuleInterface.w((CoreModuleInterface) target, (DiRegistry) o);break;
            case (1) : MraidInteractor.b((MraidAppOrientation) target, (MraidInteractor.Callback) o);break;
            case (2) : MraidInteractor.x((PlacementType) target, (MraidInteractor.Callback) o);break;
            case (3) : MraidInteractor.u((MraidAudioVolumeLevel) target, (MraidInteractor.Callback) o);break;
            case (4) : MraidInteractor.q((MraidExposureProperties) target, (MraidInteractor.Callback) o);break;
            case (5) : MraidInteractor.j((MraidOrientationProperties) target, (MraidInteractor.Callback) o);break;
            case (6) : MraidInteractor.n((MraidLocationProperties) target, (MraidInteractor.Callback) o);break;
            case (7) : MraidInteractor.y((MraidStateMachineFactory.State) target, (MraidInteractor.Callback) o);break;
            case (8) : MraidPresenterImpl.g((Whatever) target, (Consumer) o);break;
            // The orientation manager is reached through the callback's host and is restored using
            // the Context of the content view passed in.
            case (9) : ((RichMediaViewCallback) target).host.orientationManager.restoreOriginalOrientation(((RichMediaAdContentView) o).getContext());
                break;
            case (10) : SmaatoSdkViewModel.b((SmaatoSdkViewModel) target, (String) o);break;
            case (11) : DiOMLayer.a((DiRegistry) target, (ViewabilityPlugin) o);break;
            // Here the error is the bound target and the listener arrives as the argument, so one
            // instance reports the same error to each listener it receives.
            case (12) : ((EventListener) o).onAdFailedToLoad((InterstitialRequestError) target);
                break;
            case (13) : {
                Dialog dialog = (Dialog) o;
                com.smaato.sdk.richmedia.widget.d_2 widget = (com.smaato.sdk.richmedia.widget.d_2) target;
                // The dialog passed in is dismissed before the bound widget's field a is cleared.
                dialog.dismiss();
                widget.a = null;
                break;
            }
            case (14) : ((RichMediaAdContentView.Callback) target).onUseCustomClose((Boolean) o);
            break;
            case (15) : SystemMediaPlayer.d((SystemMediaPlayer) target, (VideoPlayer.OnVolumeChangeListener) o);
            break;
            // Cases 16 to 20 each write the incoming value into the builder bound at construction,
            // so one instance can feed values into a single builder.
            case (16) : ((CompanionAds.Builder) target).setRequired((CompanionAds.Required) o); break;
            case (17) : ((Extension.Builder) target).setType((String) o); break;
            case (18) : ((IconClicks.Builder) target).setIconClickThrough((String) o); break;
            case (19) : ((VastTree.Builder) target).setVersion((String) o); break;
            case (20) : ((ViewableImpression.Builder) target).setId((String) o); break;
            case (21) : VastVideoPlayerPresenter.c((VastVideoPlayerPresenter) target, (VastVideoAdPlayerView) o);break;

            case (22) : {
                VideoPlayerView videoPlayerView = (VideoPlayerView) o;
                com.smaato.sdk.video.vast.vastplayer.d_2 presenter = (com.smaato.sdk.video.vast.vastplayer.d_2) target;
                // The presenter holds the view only through a WeakReference, so this link does not
                // by itself keep the view reachable.
                presenter.g = new WeakReference<VideoPlayerView>(videoPlayerView);
                videoPlayerView.setVideoPlayerPresenter(presenter);
                // The mute icon is shown only when the player's current volume is exactly 0.
                videoPlayerView.changeMuteIcon(presenter.a.getCurrentVolume() == 0);
                // Case 23 casts its argument to VideoSettings, so presenter.i must be a
                // VideoSettings for this hand-off to succeed.
                final AdManager sink = new AdManager(23, videoPlayerView);
                Objects.onNotNull(presenter.i, sink);break;

            }
            case (23) : {
                // Copies the settings' close button size onto the bound view's skip button.
                int size = ((VideoSettings) o).closeButtonSize;
                ((VideoPlayerView) target).setSkipButtonSize(size);
                break;
            }
            case (24) : ((SkipButtonVisibilityManager) target).onVideoComplete((VideoPlayerView) o);break;
            case (25) : {
                PlayerListener w = (PlayerListener) o;
                VideoPlayer videoPlayer = (VideoPlayer) target;
                // Duration and volume are read from the bound player before anything is notified,
                // so every listener below sees the same pair of values.
                final long duration = videoPlayer.getDuration();
                final float currentVolume = videoPlayer.getCurrentVolume();
                // The argument must be a PresenterPlayerListener, because its presenter supplies
                // both the logger and the player model.
                VastVideoPlayerPresenter videoPlayerPresenter = ((PresenterPlayerListener) w).presenter;
                videoPlayerPresenter.logger.info(LogDomain.VAST, "VAST video has started");
                com.smaato.sdk.video.vast.vastplayer.a_2 videoPlayerModel = videoPlayerPresenter.videoPlayerModel;
                // The long duration is widened to float for the consumers, so 15000 becomes
                // 15000.0f.
                final float durationValue = duration;
                // The event listener from model.c is notified first, then the consumer for
                // model.l, and only then is CREATIVE_VIEW triggered on model.a.
                Objects.onNotNull((VastVideoPlayer.EventListener) videoPlayerModel.c.get(), new StartOrClickConsumer(0, durationValue, currentVolume));
                final VideoStartConsumer startConsumer = new VideoStartConsumer(videoPlayerModel, durationValue, currentVolume);
                Objects.onNotNull(videoPlayerModel.l, startConsumer);
                videoPlayerModel.a.triggerEventByName(VastEvent.CREATIVE_VIEW, videoPlayerModel.a());
                break;
            }
            case (26) : {
                // Roles are swapped here: the MotionEvent is the bound target and the presenter
                // arrives as the argument.
                com.smaato.sdk.video.vast.vastplayer.d_2 presenter = (com.smaato.sdk.video.vast.vastplayer.d_2) o;
                float x = ((MotionEvent) target).getX();
                float y = ((MotionEvent) target).getY();
                // The touch coordinates travel as the two values of StartOrClickConsumer kind 1,
                // while kind 0 in case 25 carries duration and volume.
                Objects.onNotNull(
                        presenter.e,
                        new StartOrClickConsumer(1, x, y)
                );
                break;
            }
            case (27) : BannerModuleInterface.b((BannerModuleInterface) target, (DiRegistry) o); break;
            case (28) : VastElementView.d((VastElementView) target, (VastElementPresenter) o); break;
            // Handles every kind above 28 or below 0, showing the element view through the bound
            // AnimationHelper.
            default : ((AnimationHelper) target).showWithAnim((VastElementView) o);
        }
    }
}
