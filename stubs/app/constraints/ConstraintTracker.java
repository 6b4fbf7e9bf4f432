// Stand-in for WorkManager's WorkConstraintsTracker: tracks the given specs and answers whether one's constraints hold.
package app.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.spec.WorkSpecEntry;

public class ConstraintTracker {
    private final List<WorkSpecEntry> specs = new ArrayList<>();

    public ConstraintTracker(Context context, Executor taskExecutor, Object callback) {
    }

    public void replace(List<WorkSpecEntry> workSpecs) {
        specs.clear();
        specs.addAll(workSpecs);
    }

    public boolean areConstraintsMet(String id) {
        for (WorkSpecEntry spec : specs) {
            if (spec.id.equals(id)) {
                return spec.constraintsMet;
            }
        }
        // Ids that were never passed to replace() give false here, whereas WorkManager's tracker
        // gives true for them.
        return false;
    }
}
