/*
 * Tracks pending string keys and, as keys are resolved, posts GateTask runnables to the main
 * looper. Callers register keys with addPendingKeys and then resolve them one at a time through
 * handleKey or dispatchState. All public methods synchronize on the gate, and the posted tasks run
 * later on the main thread.
 */
package app.gate;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.HashSet;

import app.entity.TaggedHolder;

public final class TaskGate {
    /**
     * A set, so duplicate keys collapse into one entry, and removing an absent key changes
     * nothing.
     */
    public final HashSet pending;
    public final Looper looper;
    public final TaggedHolder callback;

    public TaskGate(TaggedHolder owner, FragmentActivity activity) {
        this.callback = owner;
        this.pending = new HashSet(1);
        this.looper = Looper.getMainLooper();
    }

    public synchronized void flush() {
    }

    /**
     * Code 0 maps to mode 1, which waits for all keys; any other code maps to mode 2.
     */
    public synchronized boolean handleKey(int code, String key) {
        if (code == 0) {
            return dispatchState(1, key);
        }
        return dispatchState(2, key);
    }

    // Mode 1 posts once no key is pending, mode 2 posts for the given key, mode 3 flushes first.
    public synchronized boolean dispatchState(int mode, String key) {
        // The key is removed before the mode is checked, so an unknown mode still drops it but
        // returns false. Example: with pending {a, b}, mode 1 with "a" leaves {b} and returns
        // false, then "b" empties the set and posts a kind 0 task.
        pending.remove(key);
        if (mode == 1) {
            if (!pending.isEmpty()) return false;
            new Handler(looper).post(new GateTask(this, 0));
            return true;
        }
        if (mode == 2) {
            // Posts whether or not other keys are still pending.
            new Handler(looper).post(new GateTask(this, key));
            return true;
        }
        if (mode == 3) {
            flush();
            if (!pending.isEmpty()) return false;
            // Kind 2 reaches GateTask's default branch.
            new Handler(looper).post(new GateTask(this, 2));
            return true;
        }
        return false;
    }

    public synchronized void addPendingKeys(String[] keys) {
        Collections.addAll(pending, keys);
    }

}
