/*
 * A notifier that delays every new value by delayMillis on the given handler. Each newValue call
 * posts a c_2 task of kind 6 that carries this notifier and the value, and keeps it as
 * pendingTask. If an earlier pendingTask exists, it is first passed to timeoutTask. The delayed
 * task reaches the base notifier through deliverValue, which calls the superclass newValue
 * directly.
 */
package app.notifier;

import android.os.Handler;

import app.ads.callbacks.CallbackDispatcher;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.notifier.a_2;
import com.smaato.sdk.video.vast.tracking.c_2;

public final class DelayedValueNotifier extends a_2 {
    public final Handler handler;
    public final long delayMillis;
    public c_2 pendingTask;
    /**
     * Built once, with kind 23, this notifier and the handler, and reused for every earlier
     * pending task.
     */
    public final CallbackDispatcher timeoutTask;

    public DelayedValueNotifier(Object initialValue, long delayMillis, Handler handler) {
        super(initialValue);
        this.handler = Objects.requireNonNull(handler);
        this.delayMillis = delayMillis;
        this.timeoutTask = new CallbackDispatcher(23, this, handler);
    }

    // Lets the delayed task hand the value on to the base notifier.
    public static void deliverValue(DelayedValueNotifier notifier, Object value) {
        notifier.superNewValue(value);
    }

    @Override
    public void newValue(Object newValue) {
        // Locks on the inherited field a, so this shares its lock with the base notifier.
        synchronized (a) {
            Objects.onNotNull(this.pendingTask, this.timeoutTask);
            c_2 task = new c_2(6, this, newValue);
            this.pendingTask = task;
            this.handler.postDelayed(task, this.delayMillis);
        }
    }

    private void superNewValue(Object value) {
        super.newValue(value);
    }
}
