/*
 * Packs one deferred call into a Runnable: a case number plus two untyped operands, target and
 * payload, fixed at construction. run() casts the operands to the types that case needs and then
 * either forwards them to a single method or does the work inline. The inline cases apply new ad
 * playback states to ad media sources, swap the video surface of a spherical view, run a task and
 * then call b() on a second object, acquire a DRM session, apply a batched playback info update to
 * a player, and build a date-format error message. Any kind outside 0–28 runs the default branch,
 * which forwards to RendererHelper.a.
 */
package app.tasks2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.u_2;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.h2_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.a0_2;
import com.google.android.exoplayer2.a1_2;
import com.google.android.exoplayer2.b0_2;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.i0_2;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.exoplayer2.y0_2;
import com.google.android.gms.internal.ads.at;
import com.google.android.material.R;
import com.google.android.material.datepicker.k0_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.j0_2;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.linkhandler.IntentLauncher;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.view.RendererHelper;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import src.ad.adapters.AdAdapter;

// Runs one of several deferred callbacks, selected by kind.
public final class EventTask implements Runnable {

    /**
     * Selects the branch in run(). Values 0 through 28 each have their own case, and every other
     * value falls to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The parameters follow the field order: kind, then target, then payload.
     */
    public EventTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (this.kind) {
            case 0:
                com.google.android.exoplayer2.source.ads.a_2 prepareListener = (com.google.android.exoplayer2.source.ads.a_2) target;
                AdsMediaSource adsMediaSource = prepareListener.b;
                MediaSource.MediaPeriodId adMediaPeriodId = (MediaSource.MediaPeriodId) payload;
                // This is the success counterpart of the error path. The ad group index and
                // in-group ad index are read from the period id in payload.
                adsMediaSource.m.handlePrepareComplete(adsMediaSource, adMediaPeriodId.adGroupIndex, adMediaPeriodId.adIndexInAdGroup);
                return;
            case 1:

                com.google.android.exoplayer2.source.ads.b_2 componentListener = (com.google.android.exoplayer2.source.ads.b_2) target;
                AdPlaybackState adPlaybackState = (AdPlaybackState) payload;

                // The new state is applied only while the listener's flag b is false; when b is
                // true, the update is dropped without effect.
                if (!componentListener.b) {
                    AdsMediaSource adsMediaSource2 = componentListener.c;
                    // For the first state (u still null), v gets one row per ad group, all filled
                    // with the same shared empty array. For example, adGroupCount 3 gives three
                    // rows that all point to one zero-length array. Any later state must have the
                    // same group count as the stored one, or checkState throws.
                    if (adsMediaSource2.u == null) {
                        adsMediaSource2.v = new AdSourceHolder[adPlaybackState.adGroupCount][];
                        Arrays.fill(adsMediaSource2.v, new AdSourceHolder[0]);
                    } else {
                        Assertions.checkState(adPlaybackState.adGroupCount == adsMediaSource2.u.adGroupCount);
                    }
                    // The new state is stored before l() and m() run, so both of them see it.
                    adsMediaSource2.u = adPlaybackState;
                    adsMediaSource2.l();
                    adsMediaSource2.m();
                }

                return;
            case 2:
                ServerSideAdInsertionMediaSource serverSideAdInsertionMediaSource = (ServerSideAdInsertionMediaSource) target;
                ImmutableMap<Object, AdPlaybackState> adPlaybackStates = (ImmutableMap<Object, AdPlaybackState>) payload;
                // Each held period whose key d appears in the map gets its state replaced. Periods
                // whose keys are missing from the map keep their previous state.
                for (MediaPeriodHolder mediaPeriodHolder : serverSideAdInsertionMediaSource.i.values()) {
                    AdPlaybackState newAdPlaybackState = adPlaybackStates.get(mediaPeriodHolder.d);
                    if (newAdPlaybackState != null) {
                        mediaPeriodHolder.e = newAdPlaybackState;
                    }
                }
                // Field n is checked separately from the values in i, using the same rule keyed by
                // its d.
                if (serverSideAdInsertionMediaSource.n != null) {
                    AdPlaybackState newAdPlaybackState =
                            adPlaybackStates.get(serverSideAdInsertionMediaSource.n.d);
                    if (newAdPlaybackState != null) {
                        serverSideAdInsertionMediaSource.n.e = newAdPlaybackState;
                    }
                }

                // The whole map is stored. If o is non-null, a new timeline that wraps o and the
                // map is passed to f.
                serverSideAdInsertionMediaSource.p = adPlaybackStates;
                if (serverSideAdInsertionMediaSource.o != null) {
                    serverSideAdInsertionMediaSource.f(
                            new AdInsertionTimeline(serverSideAdInsertionMediaSource.o, adPlaybackStates));
                }

                return;
            case 3:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) target;
                SurfaceTexture oldSurfaceTexture = sphericalGLSurfaceView.g;
                Surface oldSurface = sphericalGLSurfaceView.h;
                SurfaceTexture newSurfaceTexture = (SurfaceTexture) payload;
                // The Surface is created from the new texture, and both are stored in g and h
                // before any listener is notified. The old texture and surface are released only
                // after every listener has received the new surface.
                Surface newSurface = new Surface(newSurfaceTexture);
                sphericalGLSurfaceView.g = newSurfaceTexture;
                sphericalGLSurfaceView.h = newSurface;
                for (SphericalGLSurfaceView.VideoSurfaceListener listener :
                        (CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) sphericalGLSurfaceView.a) {
                    listener.onVideoSurfaceCreated(newSurface);
                }
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            case 4: {

                Runnable runnable = (Runnable) payload;
                u_2 serialExecutor = (u_2) target;
                // Cases 4 and 5 do the same work with the operand roles swapped: case 4 takes the
                // Runnable from payload, case 5 from target. b() runs in finally, so it is called
                // even when the task throws, and the exception still propagates.
                try {
                    runnable.run();
                } finally {
                    serialExecutor.b();
                }

                return;
            }
            case 5: {
                Runnable runnable = (Runnable) target;
                u_2 serialExecutor = (u_2) payload;
                try {
                    runnable.run();
                } finally {
                    serialExecutor.b();
                }
                return;
            }
            case 6:
                com.google.android.exoplayer2.drm.d_2 sessionReference = (com.google.android.exoplayer2.drm.d_2) target;
                DefaultDrmSessionManager defaultDrmSessionManager = sessionReference.d;
                // Returns without acquiring a session when the manager's counter o is zero or the
                // reference's flag c is set.
                if (defaultDrmSessionManager.o == 0 || sessionReference.c) {
                    return;
                }
                Looper looper =
                        Assertions.checkNotNull(defaultDrmSessionManager.s);
                Format format = (Format) payload;
                // The result of a(...), called with false, is stored in the reference's field b,
                // and only then is the reference added to the manager's set m.
                sessionReference.b =
                        defaultDrmSessionManager.a(
                                looper, sessionReference.a, format, false);
                defaultDrmSessionManager.m.add(sessionReference);
                return;
            case 7: {
                AppLovinFullscreenActivity.c((AppLovinFullscreenActivity) target, (Long) payload);
                return;
            }
            case 8:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) target, (h2_2) payload);
                return;
            case 9:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) target, (MotionEvent) payload);
                return;
            case 10:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) target, (WebView) payload);
                return;
            case 11:
                com.applovin.impl.adview.a_2.p((com.applovin.impl.adview.a_2) target, (AppLovinAd) payload);
                return;
            case 12:
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) target, (AppLovinNativeAdImpl) payload);
                return;
            case 13:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) target, (AppLovinAd) payload);
                return;
            case 14: {


                b0_2 player = (b0_2) target;

                com.google.android.exoplayer2.ExoPlayerImplInternal$PlaybackInfoUpdate playbackInfoUpdate =
                        (com.google.android.exoplayer2.ExoPlayerImplInternal$PlaybackInfoUpdate) payload;
                // H is reduced by the acknowledged operations, and the rest only runs once it
                // reaches 0. For example, H 3 with 2 acks leaves 1 and stops; a later update with
                // 1 ack brings H to 0 and proceeds. The discontinuity and play-when-ready reasons
                // are recorded in I, J and K even when processing stops, so a later update can use
                // them.
                player.H -= playbackInfoUpdate.operationAcks;
                if (playbackInfoUpdate.positionDiscontinuity) {
                    player.I = playbackInfoUpdate.discontinuityReason;
                    player.J = true;
                }
                if (playbackInfoUpdate.hasPlayWhenReadyChangeReason) {
                    player.K = playbackInfoUpdate.playWhenReadyChangeReason;
                }
                if (player.H == 0) {
                    Timeline timeline = playbackInfoUpdate.playbackInfo.a;
                    // When the previous timeline had content and the new one is empty, x0 is reset
                    // to -1 and y0 to 0.
                    if (!player.w0.a.isEmpty() && timeline.isEmpty()) {
                        player.x0 = -1;
                        player.y0 = 0;
                    }
                    // For a non-empty timeline, the entries of its h array are assigned in order
                    // to the entries of o. The two counts must match, or checkState throws.
                    if (!timeline.isEmpty()) {
                        List timelines =
                                Arrays.asList(((a1_2)timeline).h);
                        Assertions.checkState(timelines.size() == player.o.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((a0_2) player.o.get(i)).b = (Timeline) timelines.get(i);
                        }
                    }
                    long positionDiscontinuityUs;
                    boolean seekProcessed;
                    // Three outcomes. If the period id and position are unchanged (d equals w0.s),
                    // the discontinuity is -9223372036854775807 and no seek is processed. If the
                    // timeline is empty or the period is an ad, position d is used as is.
                    // Otherwise the period's offset in its window is added; for example, d
                    // 2,000,000 plus offset 500,000 gives 2,500,000.
                    if (player.J) {
                        if (playbackInfoUpdate.playbackInfo.b.equals(player.w0.b)
                                && playbackInfoUpdate.playbackInfo.d == player.w0.s) {
                            positionDiscontinuityUs = -9223372036854775807L;
                            seekProcessed = false;
                        } else if (timeline.isEmpty() || playbackInfoUpdate.playbackInfo.b.isAd()) {
                            positionDiscontinuityUs = playbackInfoUpdate.playbackInfo.d;
                            seekProcessed = true;
                        } else {
                            y0_2 playbackInfo = playbackInfoUpdate.playbackInfo;
                            MediaPeriodId mediaPeriodId = playbackInfo.b;
                            long periodPositionUs = playbackInfo.d;
                            Object mediaPeriodUid = mediaPeriodId.periodUid;
                            Timeline.Period period = player.n;
                            timeline.getPeriodByUid(mediaPeriodUid, period);
                            positionDiscontinuityUs = periodPositionUs + period.getPositionInWindowUs();
                            seekProcessed = true;
                        }
                    } else {
                        seekProcessed = false;
                        positionDiscontinuityUs = -9223372036854775807L;
                    }
                    // J is cleared before w is called, so the next batch starts without a pending
                    // discontinuity. w always receives the fixed values 1 and -1.
                    player.J = false;
                    player.w(
                            playbackInfoUpdate.playbackInfo,
                            1,
                            player.K,
                            false,
                            seekProcessed,
                            player.I,
                            positionDiscontinuityUs,
                            -1);
                }

                return;
            }
            case 15: {
                try {
                    // An ExoPlaybackException from delivering the message is logged and rethrown
                    // wrapped in a RuntimeException, so it escapes run().
                    i0_2.b((PlayerMessage) payload);
                } catch (ExoPlaybackException e) {
                    Log.e(
                            "ExoPlayerImplInternal",
                            "Unexpected error delivering message on external thread.",
                            e);
                    throw new RuntimeException(e);
                }
                return;
            }
            case 16:
                com.google.android.material.datepicker.i_2 dateTextWatcher = (com.google.android.material.datepicker.i_2) target;
                // Show the invalid-format error with the expected pattern and an example date.
                TextInputLayout textInputLayout = dateTextWatcher.a;
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
                // Spaces in the pattern from payload become no-break spaces (U+00A0), so the
                // pattern is not split at its spaces when the error text wraps.
                String pattern = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), ((String)payload).replace(' ', '\u00a0'));
                String example = context.getString(R.string.mtrl_picker_invalid_format_example);

                // The example date uses the millisecond value from k0_2.h(). It is formatted with
                // the watcher's format c, and its spaces are replaced the same way before being
                // substituted into the example string.
                Date date = new Date(k0_2.h().getTimeInMillis());
                String errorMessage =
                        invalidFormat
                                + "\n"
                                + pattern
                                + "\n"
                                + String.format(
                                example,
                                dateTextWatcher.c.format(date)
                                        .replace(' ', '\u00a0'));
                // The error is three lines joined by newlines: the invalid-format notice, the
                // expected pattern and the example date.
                textInputLayout.setError(errorMessage);
                // a() on the watcher runs only after the error text has been set on the layout.
                dateTextWatcher.a();

                return;
            case 17:


                j0_2 resistantFuture = (j0_2) target;
                ImmutableCollection deferredInputs = (ImmutableCollection) payload;

                resistantFuture.o(deferredInputs);
                return;
            case 18:
                at sentinelCloser = ClosingFuture.d;

                ClosingFuture self = (ClosingFuture) target;

                // Wraps the ClosingFuture from target in a ValueAndCloser and hands it to the
                // consumer held in payload.
                ClosingFuture.ValueAndCloser closer = new ClosingFuture.ValueAndCloser<>(self);
                ((ClosingFuture.ValueAndCloserConsumer) payload).accept(closer);
                return;
            case 19:
                AdAdapter adapter = (AdAdapter) target;
                // Shows the adapter on the Activity from payload, always passing the fixed string
                // "openad".
                adapter.show((Activity) payload, "openad");
                return;
            case 20:
                // Here target holds the Consumer and payload holds the view, the reverse of the
                // receiver-first pattern used in most cases.
                BannerViewModel.n((Consumer) target, (BannerView) payload);
                return;
            case 21:
                IntentLauncher intentLauncher = (IntentLauncher) target;
                Intent intent = (Intent) payload;
                IntentLauncher.a(intentLauncher, intent);
                return;
            case 22:
                List clickTrackers = (List) payload;
                LinkHandler linkHandler = (LinkHandler) target;
                LinkHandler.a(linkHandler, clickTrackers);

                return;
            case 23:
                SmaatoSdkRepository.l((SmaatoSdkRepository) target, (List) payload);
                return;
            case 24:
                // As in case 20, target holds the Consumer and payload holds the Throwable passed
                // with it.
                SmaatoSdkRepository.p((Consumer) target, (Throwable) payload);
                return;
            case 25:
                SmaatoSdkRepository.q((SmaatoSdkRepository) target, (Consumer) payload);
                return;
            case 26:
                EventListenerNotifications.f((EventListenerNotifications) target, (InterstitialRequestError) payload);
                return;
            case 27:
                EventListenerNotifications.n((EventListenerNotifications) target, (Consumer) payload);
                return;
            case 28:
                com.smaato.sdk.interstitial.viewmodel.f_2.a((com.smaato.sdk.interstitial.viewmodel.f_2) target, (Activity) payload);
                return;
            default:
                // Any kind outside 0–28 reaches this branch, which forwards the view in target and
                // the content view in payload.
                RendererHelper.a((View) target, (RichMediaAdContentView) payload);
        }
    }
}
