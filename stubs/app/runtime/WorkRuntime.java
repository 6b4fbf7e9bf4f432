// Stand-in for WorkManager's WorkManagerImpl: one runtime whose database holds the work specs by id.
package app.runtime;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.spec.WorkSpecEntry;

public class WorkRuntime {
    private static WorkRuntime instance;
    public final Database database = new Database();

    public static synchronized WorkRuntime getInstance(Context context) {
        // The first call here creates a bare runtime, whereas WorkManager builds its instance from
        // a Configuration.Provider or throws.
        if (instance == null) {
            instance = new WorkRuntime();
        }
        return instance;
    }

    public static class Database {
        private final SpecDao specDao = new SpecDao();

        public SpecDao specDao() {
            return specDao;
        }
    }

    public static class SpecDao {
        public final Map<String, WorkSpecEntry> specs = new HashMap<>();

        public WorkSpecEntry getSpec(String id) {
            return specs.get(id);
        }
    }
}
