// Stand-in for the runtime-permissions manager's pending action (not served).
package permission;

public abstract class PermissionAction {
    /** True when the action is done with this answer. */
    public abstract boolean onResult(int grantResult, String permission);
}
