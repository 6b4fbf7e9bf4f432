// Stand-in for WorkManager's WorkerFactory: a = create the named worker class, or null when it can't be made.
package app.work;

import android.content.Context;

public class WorkerFactory {
    public Worker a(Context context, String className, WorkerParams params) {
        try {
            return (Worker) Class.forName(className).getConstructor(Context.class, WorkerParams.class)
                    .newInstance(context, params);
        } catch (Exception e) {
            return null;
        }
    }
}
