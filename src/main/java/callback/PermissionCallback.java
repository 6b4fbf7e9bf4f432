package callback;

/** Answer to a photo permission request of BaseActivity.checkCameraPermission. */
public interface PermissionCallback {
    void onAlreadyGranted();

    void onGranted();

    void onDenied();
}
