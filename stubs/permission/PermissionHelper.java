// Stand-in for the runtime-permissions manager's request call (not served).
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;

import log.AppLog;

public final class PermissionHelper {
    /**
     * Answers the action at once when every permission is held; otherwise asks the system and leaves
     * the action pending for the activity's onRequestPermissionsResult.
     */
    public static void requestPermissions(Activity activity, String[] permissions, PermissionAction action) {
        if (activity == null) {
            return;
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            for (String permission : permissions) {
                if (action.onResult(PackageManager.PERMISSION_GRANTED, permission)) {
                    return;
                }
            }
            return;
        }
        AppLog appLog = AppLog.getInstance();
        synchronized (appLog) {
            ((ArrayList) appLog.pendingActions).add(action);
            ((HashSet) appLog.pendingPermissions).addAll(missing);
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
    }
}
