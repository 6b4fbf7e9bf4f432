/*
 * Packs one deferred call into a Runnable: a case number chosen at construction plus three untyped
 * operands (target, payload, extra). run() casts the operands back to the types that case expects
 * and forwards them to a single call, or for a few cases does the work inline. The general
 * constructor accepts any case number, and the three-argument one fixes case 20. The fields are
 * final and no other state is kept, so every run of an instance repeats the same call. A case
 * number that doesn't match the operand types fails with ClassCastException only when run()
 * executes, not at construction.
 */
package app.tasks2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.room.f0_2;

import callbacks.AdCallback;

import com.applovin.impl.a1_2;
import com.applovin.impl.d5;
import com.applovin.impl.g4_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.q0_2;
import com.applovin.impl.q4_2;
import com.applovin.impl.r1_2;
import com.applovin.impl.r4_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.sdk.k_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.u0_2;
import com.applovin.impl.x6_2;
import com.applovin.impl.y1_2;
import com.applovin.impl.y7_2;
import com.applovin.impl.z1;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.n0;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.common.collect.ImmutableList;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.ad.VideoAdResponseParser;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import compat.FontConfigs;
import compat.LoaderCallback;

import emoji.FontMetadataLoader;

import streaming.SendFailureNotifier;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several deferred callbacks, selected by taskId.
public final class CallbackTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 28 each have their own case, and every other
     * value, including negative ones, runs the default byte-write branch.
     */
    public final int taskId;
    /**
     * Receiver or first argument of the selected call; run() casts it to whatever type the chosen
     * case needs.
     */
    public final Object target;
    public final Object extra;
    public final Object payload;

    /**
     * The parameter order differs from the field order: payload is second, extra third and the id
     * last. Swapping payload and extra at a call site only shows up later, as a ClassCastException
     * inside run().
     */
    public CallbackTask(Object target, Object payload, Object extra, int id) {
        this.taskId = id;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes the case at 20 and keeps the builder unbuilt in extra. The list is built only when
     * run() executes, so it includes the entries added to the builder before that moment.
     */
    public CallbackTask(n0 dispatcher, ImmutableList.Builder builder, MediaSource.MediaPeriodId mediaPeriodId) {
        this.taskId = 20;

        this.target = dispatcher;
        this.extra = builder;
        this.payload = mediaPeriodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        // Each case returns right after its call, so control never falls into the next case; the
        // default branch is last and ends the switch.
        switch (this.taskId) {
            case 0:
                com.google.android.exoplayer2.source.ads.a_2 prepareListener = (com.google.android.exoplayer2.source.ads.a_2) target;
                AdsMediaSource adsMediaSource = prepareListener.b;
                MediaSource.MediaPeriodId adMediaPeriodId = (MediaSource.MediaPeriodId) payload;
                // The ad group index and in-group ad index come from the period id in payload, and
                // the IOException comes from extra; all are handed to handlePrepareError on the
                // source's field m.
                adsMediaSource.m.handlePrepareError(adsMediaSource, adMediaPeriodId.adGroupIndex, adMediaPeriodId.adIndexInAdGroup, (IOException) extra);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) target;
                ((DrmSessionEventListener) payload).onDrmSessionManagerError(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, (Exception) extra);
                return;
            case 2:
                MraidPresenterImpl.k((MraidPresenterImpl) target, (View) payload, (Context) extra);
                return;
            case 3:
                a1_2.c((a1_2) target, (com.applovin.impl.sdk.ad.b_2) payload, (AdCallback) extra);
                return;
            case 4:
                a1_2.a((a1_2) target, (List) payload, (AdCallback) extra);
                return;
            case 5:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) target, (String) payload, (String) extra);
                return;
            case 6:
                d5.e((d5) target, (r4_2) payload, (q4_2.a_2) extra);
                return;
            case 7:
                g4_2.a((g4_2) target, (Executor) payload, (g4_2.b_2) extra);
                return;
            case 8:
                l2_2.B((MaxAdReviewListener) target, (String) payload, (MaxAd) extra);
                return;
            case 9:
                MaxAdViewImpl.m((MaxAdViewImpl) target, (com.applovin.impl.mediation.ads.a_2.a_3) payload, (com.applovin.impl.h) extra);
                return;
            case 10:
                MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) target, (String) payload, (MaxError) extra);
                return;
            case 11:
                r1_2.o((r1_2) target, (com.applovin.impl.b_2) payload, (g4_2) extra);
                return;
            case 12:
                s3_2.d((s3_2) target, (String) payload, (Runnable) extra);
                return;
            case 13:
                s3_2.g((s3_2) target, (View) payload, (List) extra);
                return;
            case 14:
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) target, (com.applovin.impl.sdk.network.d_2) payload, (AppLovinPostbackListener) extra);
                return;
            case 15:
                ImageViewUtils.g((k_2) target, (Bitmap) payload, (ImageView) extra);
                return;
            case 16:
                u0_2.b((u0_2) target, (q0_2) payload, (Activity) extra);
                return;
            case 17:
                x6_2.b((k_2) target, (String) payload, (com.applovin.impl.sdk.ad.b_2) extra);
                return;
            case 18:
                y7_2.f((y7_2) target, (com.applovin.impl.sdk.network.e_2) payload, (AppLovinPostbackListener) extra);
                return;
            case 19:
                z1.b((z1) target, (y1_2) payload, (List) extra);
                return;
            case 20:
                n0 dispatcher = (n0) target;

                // Builds the list from the builder at run time and passes it with the period id to
                // updateMediaPeriodQueueInfo on the dispatcher's field c.
                dispatcher.c.updateMediaPeriodQueueInfo(((ImmutableList.Builder) extra).build(), (MediaSource.MediaPeriodId) payload);
                return;
            case 21:
                SmaatoSdkRepository.h((SmaatoSdkRepository) target, (String) payload, (Consumer) extra);
                return;
            case 22:
                Threads.d((AtomicReference) target, (NullableSupplier) payload, (CountDownLatch) extra);
                return;
            case 23:
                Threads.b((AtomicReference) target, (Supplier) payload, (AtomicBoolean) extra);
                return;
            case 24:
                // Unlike the other forwarding cases, payload is passed before target here.
                EventListenerNotifications.b((EventListener) payload, (EventListenerNotifications) target, (Throwable) extra);
                return;
            case 25:
                VideoAdResponseParser.a((VideoAdResponseParser) target, (ByteArrayInputStream) payload, (ArrayBlockingQueue) extra);
                return;
            case 26:
                VastEventTracker.c((VastEventTracker) target, (Tracking) payload, (PlayerState) extra);
                return;
            case 27:
                emoji.BackgroundFontLoader backgroundLoader = (emoji.BackgroundFontLoader) target;
                LoaderCallback callback = (LoaderCallback) payload;
                ThreadPoolExecutor backgroundExecutor = (ThreadPoolExecutor) extra;
                try {
                    // Asks FontConfigs for a loader for the background loader's context. A null
                    // result is turned into a RuntimeException so it reaches the same catch block
                    // as any other failure.
                    f0_2 metadataRepoLoader = FontConfigs.create(backgroundLoader.context);
                    if (metadataRepoLoader == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // Casts field b through MetadataLoader to FontMetadataLoader; if b is some
                    // other type, the ClassCastException is caught below and reported to the
                    // callback.
                    FontMetadataLoader loader = (FontMetadataLoader) (emoji.MetadataLoader) metadataRepoLoader.b;
                    // Assigning the executor under loader.lock keeps this write ordered with other
                    // code that synchronizes on the same lock.
                    synchronized (loader.lock) {
                        loader.executor = backgroundExecutor;
                    }
                    ((emoji.MetadataLoader) metadataRepoLoader.b).load(new emoji.ExecutorLoaderCallback(callback, backgroundExecutor));
                } catch (Throwable t) {
                    // Any Throwable from the lookup, the cast or load ends up here: the callback's
                    // onFailed gets it and the executor is shut down. On success this branch
                    // leaves the executor running.
                    callback.onFailed(t);
                    backgroundExecutor.shutdown();
                }
                return;
            case 28:
                streaming.TransportLoader transportLoader = (streaming.TransportLoader) target;
                // Forwards the string in payload and the data channel in extra to the listener
                // held by the loader in target.
                transportLoader.listener.onTransportReady((String) payload, (streaming.DataChannel) extra);
                return;
            default:
                streaming.MessageSender sender = (streaming.MessageSender) target;

                // The default branch writes the raw bytes in payload to the sender's output stream
                // in one call.
                byte[] payloadBytes = (byte[]) payload;
                final ImmutableList events = (ImmutableList) extra;

                try {
                    sender.outputStream.write(payloadBytes);
                } catch (Exception e) {
                    // A write failure is reported with the event list only while the sender's
                    // channel is open; if the channel is already closed, the exception is dropped
                    // silently.
                    if (!sender.channel.closed) {
                        SendFailureNotifier.report(sender.channel.listener, events, e);
                    }
                }
        }
    }
}
