// Stand-in for Smaato SDK's RepeatableActionScheduler (the SDK is not served): the weakly held action.
package com.smaato.sdk.richmedia.mraid;

import java.lang.ref.WeakReference;

public final class RepeatableActionScheduler {
    public final WeakReference<Runnable> actionRef;

    public RepeatableActionScheduler(Runnable action) {
        this.actionRef = new WeakReference<>(action);
    }
}
