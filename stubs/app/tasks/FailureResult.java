// Stand-in for WorkManager's ListenableWorker.Result.failure().
package app.tasks;

public class FailureResult {
}
