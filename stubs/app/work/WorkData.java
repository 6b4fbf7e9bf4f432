// Stand-in for WorkManager's Data: a worker's string inputs (b = getString).
package app.work;

import java.util.HashMap;
import java.util.Map;

public class WorkData {
    public final Map<String, String> values = new HashMap<>();

    public String b(String key) {
        return values.get(key);
    }
}
