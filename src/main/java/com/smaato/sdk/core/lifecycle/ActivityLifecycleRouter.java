/*
 * One router class serves two targets, and kind selects between them on every callback. The target
 * is cast to ActivityProvider or ProcessLifecycleOwner inside each switch, so it must match kind
 * or a ClassCastException is thrown. For a provider, create, start and resume replace its weak
 * reference with the given activity. Stop and pause clear that reference only when it still holds
 * the same activity. For a ProcessLifecycleOwner, start, stop, resume and pause are forwarded, and
 * creation falls through to the adapter's own handling.
 */
package com.smaato.sdk.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.smaato.sdk.core.util.ActivityLifecycleCallbacksAdapter;

import java.lang.ref.WeakReference;

/**
 * Kind 0 keeps the current activity of an {@link ActivityProvider};
 * any other kind forwards the events to a {@link ProcessLifecycleOwner}.
 */
public final class ActivityLifecycleRouter extends ActivityLifecycleCallbacksAdapter {
    public final int kind;
    /**
     * Cast on every callback, so it must be an ActivityProvider when kind is 0 and a
     * ProcessLifecycleOwner otherwise.
     */
    public final Object target;

    public ActivityLifecycleRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (kind) {
            case 0:
                ActivityProvider ap = (ActivityProvider) target;
                // A weak reference lets the held activity be garbage collected once nothing else
                // refers to it.
                ap.activityWeakReference = new WeakReference<>(activity);
                break;
            default:
                ProcessLifecycleOwner plo = (ProcessLifecycleOwner) target;
                plo.activityStarted();
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (kind) {
            case 0:
                ActivityProvider ap = (ActivityProvider) target;
                // The identity check keeps a newer activity: if A starts, then B starts, then A
                // stops, the reference holds B and stays set.
                if (ap.activityWeakReference.get() == activity) {
                    // Clearing empties the existing reference instead of replacing it, so get
                    // returns null until the next create, start or resume.
                    ap.activityWeakReference.clear();
                }
                break;
            default:
                ProcessLifecycleOwner plo = (ProcessLifecycleOwner) target;
                plo.activityStopped();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (kind) {
            case 0:
                ActivityProvider ap = (ActivityProvider) target;
                ap.activityWeakReference = new WeakReference<>(activity);
                break;
            default:
                ProcessLifecycleOwner plo = (ProcessLifecycleOwner) target;
                plo.activityResumed();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (kind) {
            case 0:
                ActivityProvider ap = (ActivityProvider) target;
                // The same identity rule applies on pause, so pausing an activity that was already
                // replaced leaves the current one in place.
                if (ap.activityWeakReference.get() == activity) {
                    ap.activityWeakReference.clear();
                }
                break;
            default:
                ProcessLifecycleOwner plo = (ProcessLifecycleOwner) target;
                plo.activityPaused();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        switch (kind) {
            case 0:
                ActivityProvider ap = (ActivityProvider) target;
                ap.activityWeakReference = new WeakReference<>(activity);
                break;
            default:
                // For a ProcessLifecycleOwner target, creation is not forwarded and goes to the
                // adapter's implementation instead.
                super.onActivityCreated(activity, savedInstanceState);
        }
    }
}
