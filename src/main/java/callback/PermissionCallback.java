package callback;

/** Answer to a photo permission request of BaseActivity.checkPhotoPermission. */
public interface PermissionCallback {
    void onAlreadyGranted();

    void onGranted();

    void onDenied();
}
