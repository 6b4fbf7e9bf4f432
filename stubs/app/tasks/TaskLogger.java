// Stand-in for WorkManager's Logger: the one shared logger DispatchTask case 14 writes to.
package app.tasks;

import android.util.Log;

public class TaskLogger {
    private static final TaskLogger INSTANCE = new TaskLogger();

    public static TaskLogger get() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void debug() {
    }

    public void error(Throwable throwable) {
        Log.e("WorkManager", "Delegated worker failed", throwable);
    }
}
