// Stand-in for WorkManager's ListenableWorker.Result.retry().
package app.tasks;

public class RetryResult {
}
