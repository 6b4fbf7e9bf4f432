// Stand-in for WorkManager's WorkerParameters: input, id, executors and factory of one worker.
package app.work;

import java.util.UUID;
import java.util.concurrent.Executor;

public class WorkerParams {
    public final WorkData inputData;
    public final UUID id;
    /**
     * WorkManager's own parameters hand out a TaskExecutor here, not a plain Executor.
     */
    public final Executor taskExecutor;
    public final Executor backgroundExecutor;
    public final WorkerFactory workerFactory;

    public WorkerParams(WorkData inputData, UUID id, Executor taskExecutor, Executor backgroundExecutor, WorkerFactory workerFactory) {
        this.inputData = inputData;
        this.id = id;
        this.taskExecutor = taskExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.workerFactory = workerFactory;
    }
}
