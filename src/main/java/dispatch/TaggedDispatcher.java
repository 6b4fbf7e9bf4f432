/*
 * Implements fourteen callback interfaces in one final class, so that one object built from an int
 * tag and a target can be handed to any of them. Each callback casts the stored target to the type
 * it expects. It then forwards to a static helper, calls a method on the target, or, where the
 * interface is served for several tags (construct, invoke, test, then), switches on the tag to
 * pick the cast and the call. Tag and target are fixed at construction and read on every call, so
 * the caller must pair a tag with a target of the matching type. A mismatch fails with
 * ClassCastException only when the callback runs.
 */
package dispatch;

import android.animation.AnimatorSet;
import android.graphics.Canvas;
import android.view.View;

import com.applovin.impl.v4_2;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.y_2;
import com.google.android.gms.internal.ads.at;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationView;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.ub.UbId;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;

import graphics.InsetValues;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;

import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;

import util.GeneralUtils;

import viewaction.ViewAction;

import windowinsets.InsetsHolder;
import windowinsets.InsetsImpl;
import windowinsets.TextCallback;

/**
 * Shared callback implementation; the tag selects which behaviour applies to the target.
 */
public final class TaggedDispatcher implements TextCallback,
        OnDatabaseResetListener,
        func.Transform,
        com.applovin.impl.sdk.c_2.b_2,
        ListenerSet.Event,
        ViewAction,
        CanvasCompat.CanvasOperation,
        AnimatableView.Listener,
        ClosingFuture.AsyncClosingFunction,
        Deferred.DeferredHandler,
        Continuation,
        ObjectConstructor,
        Predicate,
        NonNullConsumer {

    /**
     * Selects the branch in construct, invoke, test and then; every other callback ignores it.
     */
    public final int tag;
    /**
     * Receiver cast on every call; the type it must have depends on which interface method is
     * invoked and, for the switching methods, on the tag.
     */
    public final Object target;

    /**
     * Stores both values unchecked, so a wrong pairing is not detected here.
     */
    public TaggedDispatcher(int tag, Object receiver) {
        this.tag = tag;
        this.target = receiver;
    }

    /**
     * Hands the target, cast to d_2, and the incoming state to the static b on d_2.
     */
    @Override
    public final void a(com.applovin.impl.sdk.c_2.a_2 state) {
        com.applovin.impl.sdk.d_2.b((com.applovin.impl.sdk.d_2) this.target, state);
    }

    /**
     * Uses BlockingQueue.add, which throws IllegalStateException when a bounded queue is full
     * instead of waiting for space.
     */
    @Override
    public final void accept(Object obj) {
        ((BlockingQueue) this.target).add((VastResult) obj);
    }

    @Override
    public final Object apply(Object obj) {
        // Passes the target, cast to e_2, and the input, cast to v4_2, to the static z and returns
        // its result unchanged.
        return com.applovin.impl.sdk.ad.b_2.z((com.applovin.impl.sdk.ad.e_2) this.target, (v4_2) obj);
    }

    @Override
    public final Object construct() {
        // Tag 23 treats the target as a Constructor and passes it to s. Any other tag treats it as
        // a Class and passes it to e. Example: tag 23 with a Constructor works, while tag 23 with
        // a Class throws ClassCastException.
        switch (this.tag) {
            case 23:
                return ConstructorConstructor.s((Constructor) this.target);
            default:
                return ConstructorConstructor.e((Class) this.target);
        }
    }

    @Override
    public final InsetsHolder onApplyWindowInsets(View view, InsetsHolder insets) {
        InsetsTracker tracker = (InsetsTracker) this.target;
        // getClass() forces a NullPointerException here if the target is null, before any inset
        // work starts.
        tracker.getClass();
        InsetsImpl impl = insets.impl;
        // Merges the insets for type masks 519 and 64 into one value, then does the same with the
        // visibility-ignoring variants, so both values can be compared with the tracker's stored
        // pair.
        InsetValues combinedInsets = InsetValues.combine(impl.getInsets(519), impl.getInsets(64));
        InsetValues combinedIgnoringVisibility =
                InsetValues.combine(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        // Work happens only when either merged value differs from what the tracker last stored, so
        // a repeated dispatch of identical insets leaves the tracker untouched.
        if (!combinedInsets.equals(tracker.insets) || !combinedIgnoringVisibility.equals(tracker.insetsIgnoringVisibility)) {
            tracker.insets = combinedInsets;
            tracker.insetsIgnoringVisibility = combinedIgnoringVisibility;
            ArrayList arrayList = tracker.items;
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                TrackedItem trackedItem = (TrackedItem) arrayList.get(i);
                int tailIndex = trackedItem.children.size() - 1;
                if (tailIndex >= 0) {
                    GeneralUtils.requireNull(trackedItem.children.get(tailIndex));
                    throw null;
                }
            }
        }
        // Returns the same holder it received; no inset is altered by this callback.
        return insets;
    }

    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    /**
     * The touch result is whatever a() on the target drag handle view returns.
     */
    @Override
    public final boolean onTouch(View view) {
        int ignored = BottomSheetDragHandleView.j;
        return ((BottomSheetDragHandleView) this.target).a();
    }

    @Override
    public final void invoke(Object obj) {
        // Tags 5 to 11 each pick one Player.Listener callback with a matching cast of the target;
        // every other tag treats the target as a VideoSize. Example: tag 8 passes the target, as a
        // List, to onCues.
        int i = this.tag;
        Player.Listener listener = (Player.Listener) obj;
        switch (i) {
            case 5:
                listener.onMediaMetadataChanged((MediaMetadata) this.target);
                return;
            case 6:
                listener.onAudioAttributesChanged((AudioAttributes) this.target);
                return;
            case 7:
                listener.onTrackSelectionParametersChanged((TrackSelectionParameters) this.target);
                return;
            case 8:
                listener.onCues((List) this.target);
                return;
            case 9:
                // Tag 9 reports the value read from field Q of the target's field a, not the
                // target itself.
                listener.onMediaMetadataChanged(((y_2) this.target).a.Q);
                return;
            case 10:
                listener.onMetadata((Metadata) this.target);
                return;
            case 11:
                listener.onDeviceInfoChanged((DeviceInfo) this.target);
                return;
            default:
                listener.onVideoSizeChanged((VideoSize) this.target);
                return;
        }
    }

    /**
     * Starts the target AnimatorSet when the watched animation ends. TaggedRunnable builds one of
     * these with tag 16 for the SearchBar centre view, so the main fade set waits for that view.
     */
    @Override
    public final void onAnimationEnd() {
        ((AnimatorSet) this.target).start();
    }

    /**
     * Clears the session impression prefs through nukePrefs each time the database is reset.
     */
    @Override
    public final void onDatabaseReset() {
        ((SessionImpressionPrefs) this.target).nukePrefs();
    }

    @Override
    public final void run(Canvas canvas) {
        // Delegates drawing on the given canvas to the static b with the target NavigationView.
        NavigationView.b((NavigationView) this.target, canvas);
    }

    @Override
    public boolean test(Object obj) {
        // Tag 26 checks markup against the target UbId through UbCache.b. Tag 28 accepts a
        // Tracking only when the target's b collection does not contain it. Any other tag defers
        // to VastEventTracker.b.
        switch (this.tag) {
            case 26:
                return UbCache.b((UbId) this.target, (AdMarkup) obj);
            case 28:
                Tracking tracking = (Tracking) obj;
                return !((com.smaato.sdk.video.vast.tracking.b_2) this.target).b.contains(tracking);
            default:
                return VastEventTracker.b((VastEventTracker) this.target, (Tracking) obj);
        }
    }

    @Override
    public final Object then(Task task) {
        // Tag 21 forwards the finished task to SessionReportingCoordinator.b; any other tag passes
        // the target latch and the task to Utils.c.
        switch (this.tag) {
            case 21:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
            default:
                return Utils.c((CountDownLatch) this.target, task);
        }
    }

    /**
     * Runs the target AsyncFunction on the input and wraps the returned future with
     * ClosingFuture.from. The closer is not used, so nothing is registered with it. Exceptions
     * from apply propagate to the caller.
     */
    @Override
    public final ClosingFuture apply(ClosingFuture.DeferredCloser deferredCloser, Object obj) throws Exception {
        at ignored = ClosingFuture.d;
        return ClosingFuture.from(((AsyncFunction) this.target).apply(obj));
    }
}
