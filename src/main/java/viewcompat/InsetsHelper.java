package viewcompat;

import android.view.WindowInsetsController;

/** Window insets set-up of BaseActivity on API 35 and up. */
public final class InsetsHelper {
    /** Dark navigation bar icons, as the light navigation bar flag asks on older versions. */
    public static void configureInsets(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
