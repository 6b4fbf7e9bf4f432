// Stand-in for WorkManager's ListenableWorker (work-runtime is not in the build): the members DispatchTask case 14 calls.
package app.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class Worker {
    private final Context context;
    public final WorkerParams f;

    /**
     * A null context or null params is accepted here, whereas ListenableWorker throws
     * IllegalArgumentException for either.
     */
    public Worker(Context context, WorkerParams params) {
        this.context = context;
        this.f = params;
    }

    public abstract ListenableFuture startWork();

    public final Context getApplicationContext() {
        return context;
    }

    public final WorkData getInputData() {
        return f.inputData;
    }

    public final UUID getId() {
        return f.id;
    }

    public final Executor getTaskExecutor() {
        return f.taskExecutor;
    }

    public final Executor getBackgroundExecutor() {
        return f.backgroundExecutor;
    }

    public final WorkerFactory getWorkerFactory() {
        return f.workerFactory;
    }
}
