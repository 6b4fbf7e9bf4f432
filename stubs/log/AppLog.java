// Stand-in for the runtime-permissions manager singleton (not served): holds the pending requests.
package log;

import java.util.ArrayList;
import java.util.HashSet;

public class AppLog {
    private static final AppLog instance = new AppLog();
    public final Object pendingActions = new ArrayList<>();
    public final Object pendingPermissions = new HashSet<String>();

    public static AppLog getInstance() {
        return instance;
    }
}
