package v2;

import android.app.Activity;
import android.content.Intent;

import com.manager.money.billing.VipBillingActivity;

/** Opens the VIP purchase page; code tells the page where it was opened from, source any extra. */
public final class AppInstance {
    /** The running App. */
    public static com.manager.money.App getCurrent() {
        return com.manager.money.App.instance;
    }

    public static void openDialog(Activity activity, int code, String source) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, VipBillingActivity.class);
        intent.putExtra("from", code);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }
}
