/*
 * Packs many unrelated deferred actions into one Runnable: the int tag chosen at construction
 * picks a branch in run, which casts the target to the type that branch needs and performs the
 * action. Most branches are single calls, either forwarded to the target or to a static helper. A
 * few do real work inline: tearing down a spherical video surface, moving a lifecycle owner
 * through pause and stop, releasing a DRM session reference once, staging the SearchBar load
 * animation, and stepping a side sheet's settle. Branches share nothing but the two fields, so
 * each tag must come with a target of its matching type.
 */
package dispatch;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.activity.m_2;
import androidx.activity.o_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.u_2;

import com.airbnb.lottie.f0_2;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.l_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.exoplayer2.d1;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.android.material.internal.ToolbarUtils;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

import drag.DragHelper;

import java.io.ByteArrayInputStream;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import stream.StreamTasks;

/**
 * Shared runnable; the tag selects which action runs on the target.
 */
public final class TaggedRunnable implements Runnable {
    /**
     * Branch selector for run; values 0 to 28 have their own case, and anything else falls to the
     * dropdown-delegate default.
     */
    public final int tag;
    /**
     * Object acted on; its required type depends on the tag.
     */
    public final Object target;

    /**
     * No check is made here; a tag paired with the wrong target type fails only when run casts it.
     */
    public TaggedRunnable(int i, Object obj) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Read once into a local so each case can cast it to its own type.
        Object target = this.target;
        switch (this.tag) {
            case 0:
                InsetsTracker tracker = (InsetsTracker) target;
                View view = tracker.view;
                ViewParent parent = view.getParent();
                // Detaches the tracker's view only when its parent is a ViewGroup; a null parent
                // or any other parent leaves the view where it is.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                return;
            case 1:
                // Listeners hear about destruction while the surface is still valid; only
                // afterwards are the texture and surface released. Both fields are then set to
                // null, so running this case again finds nothing to do.
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) target;
                Surface surface = sphericalGLSurfaceView.h;
                if (surface != null) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener that
                    // unregisters during its callback does not disturb the loop.
                    CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener> copyOnWriteArrayList =
                            (CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) sphericalGLSurfaceView.a;
                    Iterator<SphericalGLSurfaceView.VideoSurfaceListener> it = copyOnWriteArrayList.iterator();
                    while (it.hasNext()) {
                        SphericalGLSurfaceView.VideoSurfaceListener next = it.next();
                        next.onVideoSurfaceDestroyed(surface);
                    }
                }
                // The texture is checked separately from the surface, so it is still released when
                // the surface was already null.
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.g;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                sphericalGLSurfaceView.g = null;
                sphericalGLSurfaceView.h = null;
                return;
            case 2:
                ComponentActivity componentActivity = (ComponentActivity) target;
                componentActivity.invalidateMenu();
                return;
            case 3:
                m_2 holder = (m_2) target;
                // Runs the pending runnable in field b at most once. Clearing b afterwards makes a
                // later run of this case a no-op. If the runnable throws, b stays set.
                Runnable runnable = holder.b;
                if (runnable != null) {
                    runnable.run();
                    holder.b = null;
                    return;
                }
                return;
            case 4:
                o_2.a((o_2) target);
                return;
            case 5:
                g0_2 owner = (g0_2) target;
                // When field b is zero, sets c and dispatches ON_PAUSE. Then, if field a is zero
                // and c is set, whether now or by an earlier run, it dispatches ON_STOP and sets
                // d. Example: b=0 and a=0 give ON_PAUSE then ON_STOP in one run; b=1, a=0 and c
                // already true give only ON_STOP.
                int i = owner.b;
                u_2 registry = owner.f;
                if (i == 0) {
                    owner.c = true;
                    registry.e(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.a == 0 && owner.c) {
                    registry.e(Lifecycle.Event.ON_STOP);
                    owner.d = true;
                }
                return;
            case 6:
                com.google.android.exoplayer2.drm.d_2 drmReference = (com.google.android.exoplayer2.drm.d_2) target;
                // Field c guards against a double release. The first run releases the session, if
                // one is present, with field a; removes this reference from d.m; and sets c. Later
                // runs do nothing.
                boolean released = drmReference.c;
                if (!released) {
                    DrmSession drmSession = drmReference.b;
                    if (drmSession != null) {
                        drmSession.release(drmReference.a);
                    }
                    drmReference.d.m.remove(drmReference);
                    drmReference.c = true;
                    return;
                }
                return;
            case 7:
                ((com.google.android.exoplayer2.drm.b_2) target).release(null);
                return;
            case 8:
                ((MraidInteractor) target).handleVisibilityParamsCheck();
                return;
            case 9:
                StreamTasks.run((ByteArrayInputStream) target);
                return;
            case 10:
                ((f0_2) target).d();
                return;
            // Cases 11 through 20 forward the target to a static helper. Only case 12 uses a class
            // other than the target's own, passing a CommunicatorMessageImpl to
            // MessagingServiceImpl.d.
            case 11:
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) target);
                return;
            case 12:
                MessagingServiceImpl.d((CommunicatorMessageImpl) target);
                return;
            case 13:
                MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) target);
                return;
            case 14:
                MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2) target);
                return;
            case 15:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) target);
                return;
            case 16:
                com.applovin.impl.sdk.f_2.a((com.applovin.impl.sdk.f_2) target);
                return;
            case 17:
                l_2.b((l_2) target);
                return;
            case 18:
                com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) target);
                return;
            case 19:
                MaxNativeAdView.c((MaxNativeAdView) target);
                return;
            case 20:
                MaxAdPlacer.c((MaxAdPlacer) target);
                return;
            case 21:
                ((d1) target).c();
                return;
            case 22:
                ((DefaultTimeBar) target).d(false);
                return;
            case 23:
                ((StyledPlayerControlView) target).j();
                return;
            case 24:
                k_2.b((EditText) target);
                return;
            case 25:
                ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 26:
                // Builds the SearchBar load animation. Callbacks in the helper's list hear
                // onAnimationStart first. Then the text view, and the secondary action view if
                // there is one, fade from 0 to 1 over 250 ms after a 250 ms start delay.
                SearchBar searchBar = (SearchBar) target;
                com.google.android.material.search.f_2 animationHelper = searchBar.d;
                for (Object onLoadAnimationCallback : animationHelper.a) {
                    ((SearchBar.OnLoadAnimationCallback) onLoadAnimationCallback).onAnimationStart();
                }
                View textView = searchBar.getTextView();
                View centerView = searchBar.getCenterView();
                View secondaryActionMenuItemView = ToolbarUtils.getSecondaryActionMenuItemView(searchBar);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setStartDelay(250);
                ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                ofFloat.addUpdateListener(MultiViewUpdateListener.alphaListener(textView));
                ofFloat.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
                ofFloat.setDuration(250);
                animatorSet.play(ofFloat);
                if (secondaryActionMenuItemView != null) {
                    ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
                    ofFloat2.addUpdateListener(MultiViewUpdateListener.alphaListener(secondaryActionMenuItemView));
                    ofFloat2.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
                    ofFloat2.setDuration(250);
                    animatorSet.play(ofFloat2);
                }
                animatorSet.addListener(new com.google.android.material.search.c_2(animationHelper));
                // Stored on the helper before anything starts, so the main set is reachable while
                // the centre view animation runs.
                animationHelper.d = animatorSet;
                // Views start at alpha 0, so the fade begins from fully transparent instead of
                // showing a frame at full alpha.
                textView.setAlpha(0.0f);
                if (secondaryActionMenuItemView != null) {
                    secondaryActionMenuItemView.setAlpha(0.0f);
                }
                // The centre view decides when the main set starts. An AnimatableView gets a
                // TaggedDispatcher with tag 16, whose onAnimationEnd starts the set. A plain view
                // first runs its own fade in and out. With no centre view, the set starts at once.
                if (centerView instanceof AnimatableView) {
                    ((AnimatableView) centerView).startAnimation(new TaggedDispatcher(16, animatorSet));
                    return;
                } else if (centerView != null) {
                    centerView.setAlpha(0.0f);
                    centerView.setVisibility(0);
                    ValueAnimator ofFloat3 = ValueAnimator.ofFloat(0.0f, 1.0f);
                    ofFloat3.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView));
                    ofFloat3.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
                    // With flag h set, the centre fade-in waits 500 ms and lasts 250 ms; otherwise
                    // both are 0, so it jumps to full alpha. Example with h set: fully in at 750
                    // ms, then the fade-out waits 750 ms and runs 250 ms, ending at 1750 ms.
                    ofFloat3.setDuration(animationHelper.h ? 250L : 0L);
                    ofFloat3.setStartDelay(animationHelper.h ? 500L : 0L);
                    ValueAnimator ofFloat4 = ValueAnimator.ofFloat(1.0f, 0.0f);
                    ofFloat4.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView));
                    ofFloat4.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
                    ofFloat4.setDuration(250);
                    ofFloat4.setStartDelay(750L);
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.playSequentially(ofFloat3, ofFloat4);
                    animationHelper.e = animatorSet2;
                    // The a_2 listener receives the centre view and the main set; this branch
                    // never starts the main set itself.
                    animatorSet2.addListener(new com.google.android.material.navigation.a_2(1, centerView, animatorSet));
                    animatorSet2.start();
                    return;
                } else {
                    animatorSet.start();
                    return;
                }
            case 27:
                com.google.android.material.bottomsheet.d_2 settleRunnable =
                        (com.google.android.material.bottomsheet.d_2) target;
                // Flag c is reset at the start of every run, whether or not settling continues
                // afterwards.
                settleRunnable.c = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.e;
                DragHelper dragHelper = sideSheetBehavior.j;
                // The drag helper moves the sheet one step; once it has settled, or with no drag
                // helper, sideSheetBehavior.a(b) runs only when h is 2. While it is still
                // settling, the same b goes back to settleRunnable.a.
                if (dragHelper == null || !dragHelper.continueSettling(true)) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.a(settleRunnable.b);
                        return;
                    }
                    return;
                }
                settleRunnable.a(settleRunnable.b);
                return;
            case 28:
                com.google.android.material.textfield.c_2 endIconDelegate =
                        (com.google.android.material.textfield.c_2) target;
                endIconDelegate.t(true);
                return;
            default:
                com.google.android.material.textfield.i_2 dropdownDelegate =
                        (com.google.android.material.textfield.i_2) target;
                // Reads the popup state once and passes the same value both to t and to field m,
                // so m matches what t was given in this run.
                boolean isPopupShowing = dropdownDelegate.h.isPopupShowing();
                dropdownDelegate.t(isPopupShowing);
                dropdownDelegate.m = isPopupShowing;
                return;
        }
    }
}
