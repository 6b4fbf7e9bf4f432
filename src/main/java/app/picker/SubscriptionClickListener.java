/*
 * Opens the store's subscription-management page for a purchase's product in a browser or the
 * store app, with the app's own package name in the query.
 */
package app.picker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.manager.money.model.PurchaseData;

/**
 * Tap on a subscription card: opens the store's subscription page for its product, where it is
 * managed or cancelled.
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final MixedListAdapter adapter;
    public final PurchaseData purchase;

    public SubscriptionClickListener(MixedListAdapter adapter, PurchaseData purchase, int position) {
        this.adapter = adapter;
        this.purchase = purchase;
    }

    @Override
    public void onClick(View view) {
        // Only the first product id is used. An empty list gives an empty sku value instead of an
        // index error.
        String sku = purchase.getProductId().isEmpty() ? "" : purchase.getProductId().get(0);
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + sku
                + "&package=" + view.getContext().getPackageName());
        // Any failure to start the activity, such as no app being able to open the link, is
        // swallowed, so the tap does nothing.
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
        }
    }
}
