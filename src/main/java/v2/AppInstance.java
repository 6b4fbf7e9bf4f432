package v2;

import android.app.Activity;
import android.content.Intent;

/** Opens the VIP purchase page; code tells the page where it was opened from, source any extra. */
public final class AppInstance {
    /** The running App. */
    public static com.manager.money.App getCurrent() {
        return com.manager.money.App.instance;
    }

    public static void openPage(Activity activity, int code, String source) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent().setClassName(activity, "com.manager.money.billing.VipBillingActivity");
        intent.putExtra("from", code);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    public static void openDialog(Activity activity, int code, String source) {
        openPage(activity, code, source);
    }

    public static void startPage(Activity activity, int code, String source) {
        openPage(activity, code, source);
    }

    public static void showProPage(Activity activity, int code, String source) {
        openPage(activity, code, source);
    }

    public static void showProDialog(Activity activity, int code, String source) {
        openPage(activity, code, source);
    }
}
