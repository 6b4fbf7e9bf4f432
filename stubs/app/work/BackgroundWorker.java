// Stand-in for WorkManager's Worker (work-runtime is not in the build): doWork's result or error settles the future.
package app.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class BackgroundWorker extends Worker {
    public final ResultFuture future = new ResultFuture();

    public BackgroundWorker(Context context, WorkerParams params) {
        super(context, params);
    }

    public abstract Object doWork();

    @Override
    public ListenableFuture startWork() {
        // doWork itself is DispatchRunnable type 0, which the caller runs on the background executor.
        return future;
    }
}
