/*
 * Shared load and decode queues, each capped at 1024 entries, plus one WorkerPool built with
 * argument 3.
 */
package app.imageloader;

import java.util.concurrent.LinkedBlockingQueue;

import workers.WorkerPool;

public abstract class TaskQueues {
    public static final LinkedBlockingQueue decodeQueue;
    public static final LinkedBlockingQueue loadQueue;
    public static final WorkerPool workerPool = new WorkerPool(3);

    static {
        loadQueue = new LinkedBlockingQueue(1024);
        decodeQueue = new LinkedBlockingQueue(1024);
    }
}
