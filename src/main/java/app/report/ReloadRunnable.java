package app.report;

import com.google.common.util.concurrent.ListenableFuture;
import com.manager.money.fragment.TransFragment;

import app.tasks.RetryResult;
import app.work.ConstraintTrackingWorker;

/**
 * Mode 1: shows the new period label on the transactions tab. Mode 14: once the delegate worker's
 * future completes, passes its result on, or asks for a retry when the constraints were lost.
 */
public final class ReloadRunnable implements Runnable {
    public final int mode;
    public final TransFragment fragment;
    public final String label;
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture future;

    public ReloadRunnable(int mode, TransFragment fragment, String label) {
        this.mode = mode;
        this.fragment = fragment;
        this.label = label;
        this.worker = null;
        this.future = null;
    }

    public ReloadRunnable(int mode, ConstraintTrackingWorker worker, ListenableFuture future) {
        this.mode = mode;
        this.fragment = null;
        this.label = null;
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        if (mode == 14) {
            synchronized (worker.g) {
                if (worker.h) {
                    worker.i.i(new RetryResult());
                } else {
                    worker.i.j(future);
                }
            }
            return;
        }
        if (fragment.calendarText != null) {
            fragment.calendarText.setText(label);
        }
    }
}
