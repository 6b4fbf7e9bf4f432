package purchase;

import com.manager.money.billing.VipBillingActivity;

/**
 * Restore on the purchase page: step 0 connects the billing manager again, which reads the prices
 * and the purchases anew; step 1 shows the prices and button state read back by then.
 */
public final class RestoreTask implements Runnable {
    public final VipBillingActivity activity;
    public final int step;

    public RestoreTask(VipBillingActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        switch (step) {
            case 0:
                if (activity.billingManager != null) {
                    activity.billingManager.b.startConnection(activity.billingManager);
                }
                return;
            default:
                activity.refreshPrices();
                return;
        }
    }
}
