// Stand-in for WorkManager's ConstraintTrackingWorker: the fields DispatchTask case 14 and ReloadRunnable use to run the delegate.
package app.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker extends Worker {
    public static final String k = "ConstraintTrkngWrkr";
    public final Object g = new Object();
    public volatile boolean h;
    public final ResultFuture i = new ResultFuture();
    public Worker j;

    public ConstraintTrackingWorker(Context context, WorkerParams params) {
        super(context, params);
    }

    @Override
    public ListenableFuture startWork() {
        // The delegation itself is DispatchTask type 14, which the caller runs on the background executor.
        return i;
    }
}
