/*
 * A Runnable that TaskGate posts to the main looper. Kinds 0 and 2 call launchImageCapture on the
 * gate's callback when it is non-null, and kind 1 does nothing.
 */
package app.gate;

import app.entity.TaggedHolder;

public final class GateTask implements Runnable {
    public final int kind;
    public final TaskGate gate;

    public GateTask(TaskGate gate, int kind) {
        this.kind = kind;
        this.gate = gate;
    }

    /**
     * The key is ignored; this constructor always makes a kind 1 task, which returns without
     * acting when run.
     */
    public GateTask(TaskGate gate, String key) {
        this.kind = 1;
        this.gate = gate;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                TaggedHolder callback = gate.callback;
                if (callback != null) {
                    callback.launchImageCapture();
                }
                return;
            }
            case 1:
                return;
            // Any kind other than 0 or 1 lands here and behaves like kind 0.
            default: { // 2
                TaggedHolder callback = gate.callback;
                if (callback != null) {
                    callback.launchImageCapture();
                }
                return;
            }
        }
    }
}
