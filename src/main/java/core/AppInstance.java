package core;

import android.content.Context;
import android.content.Intent;

import com.manager.money.App;

/** The running App, under the name these callers use. */
public final class AppInstance {
    public static App getInstance() {
        return App.instance;
    }

    public static App getApp() {
        return App.instance;
    }

    public static App get() {
        return App.instance;
    }

    /** Opens the purchase page; from and source tell it which feature sent the user. */
    public static void showPurchasePage(Context context, int from, String source) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.manager.money.billing.VipBillingActivity");
        intent.putExtra("from", from);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }
}
