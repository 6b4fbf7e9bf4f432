package com.manager.money.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.manager.money.App;
import com.manager.money.R;
import com.manager.money.activity.MainActivity;
import com.manager.money.activity.SettingActivity;
import com.manager.money.activity.SubsCancelConfirmActivity;
import com.manager.money.activity.SubsCancelReasonActivity;
import com.manager.money.activity.SubsListActivity;
import com.manager.money.activity.SyncActivity;

import app.dialog.AdManager;
import app.preferences.AppPreferences;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The purchase page, restore, what a purchase unlocks, the subscription list and the cancel survey. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final AppPreferences prefs = App.instance.userPrefs;

    /** The store's purchases are the stand-in's static lists: a test fills them, and they are emptied after it. */
    @After
    public void emptyTheStore() {
        BillingClient.inAppPurchases.clear();
        BillingClient.subsPurchases.clear();
    }

    /**
     * Builds a purchase whose productId and purchase token follow the given id; for example
     * "vip_yearly" gives the token "token-vip_yearly". The purchase is unacknowledged and
     * auto-renewing.
     */
    private static Purchase purchase(String productId) throws JSONException {
        return new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"" + productId + "\",\"purchaseTime\":1700000000000,"
                + "\"purchaseToken\":\"token-" + productId + "\",\"acknowledged\":false,\"autoRenewing\":true}", "");
    }

    /** Lets the main looper and the app's executors finish, up to two seconds. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Each round idles the main looper and sleeps 10 ms, so 200 rounds give background
        // executors about two seconds; the loop stops as soon as done reports true.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs main-thread callbacks posted by work that finished during the final
        // sleep, or after the limit ran out without done becoming true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume; the idle then runs whatever
        // those steps posted, so views are filled before the test reads them.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MainActivity meTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        // Clicks group_4 to reach the tab meTab names, and idles so the switch completes before
        // callers look up its views.
        main.findViewById(R.id.group_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static boolean logged(String start) {
        // Only lines logged under the BillingManager tag are searched, and they are matched by
        // prefix, so a message may carry more detail after the asserted start.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingManager")) {
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theMeTabCardAndAPaidFeatureOpenThePurchasePageWithNoStorePrices() {
        MainActivity main = meTab();
        main.findViewById(R.id.tv_vip_join_btn).performClick();
        Intent card = shadowOf(main).getNextStartedActivity();
        // The card's launch carries from 0; the backup entry's launch is told apart below by the
        // fromTag the opened page records.
        assertEquals(VipBillingActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(0, card.getIntExtra("from", -1));
        // An unpaid user is refused the backup screen: the purchase page opens instead.
        main.findViewById(R.id.mine_sync).performClick();
        Intent feature = shadowOf(main).getNextStartedActivity();
        assertEquals(VipBillingActivity.class.getName(), feature.getComponent().getClassName());

        VipBillingActivity page = open(VipBillingActivity.class, feature);
        // Opening the page with the intent the backup entry produced shows the source it was
        // given, VIP_FROM_SYNC1.
        assertEquals("VIP_FROM_SYNC1", page.fromTag);
        // The store stand-in has no prices, so the price views keep the layout's text.
        assertNull(prefs.getMonthPrice());
        assertEquals("", text(page, R.id.vip_month_price));
        assertEquals("", text(page, R.id.vip_lifetime_price_selected));
        // Even without prices, the page offers the enabled continue button, and the yearly plan
        // starts selected.
        assertEquals(page.getString(R.string.vip_continue), page.buttonText.getText().toString());
        assertTrue(page.buyButton.isEnabled());
        assertEquals(View.VISIBLE, page.yearSelectedLayout.getVisibility());
    }

    @Test
    public void aChosenPlanIsLaunchedAndTheStoreEndsItUnbought() {
        VipBillingActivity page = open(VipBillingActivity.class, new Intent());
        page.findViewById(R.id.monthly_unselected).performClick();
        // Tapping the monthly row sets plan 0 and moves the selected frame off the yearly row.
        // Tapping lifetime then sets plan 2 and hides the monthly frame.
        assertEquals(0, page.selectedPlan);
        assertEquals(View.VISIBLE, page.monthSelectedLayout.getVisibility());
        assertEquals(View.INVISIBLE, page.yearSelectedLayout.getVisibility());
        page.findViewById(R.id.lifetime_unselected).performClick();
        assertEquals(2, page.selectedPlan);
        assertEquals(View.VISIBLE, page.lifetimeSelectedLayout.getVisibility());
        assertEquals(View.INVISIBLE, page.monthSelectedLayout.getVisibility());

        page.findViewById(R.id.vip_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("launchBillingFlow: vip_lifetime"));
        assertTrue(logged("onPurchasesUpdated: " + BillingClient.BillingResponseCode.USER_CANCELED));
        // Nothing bought: the page stays as it was, the buy button still offered.
        assertFalse(page.isFinishing());
        assertTrue(page.buyButton.isEnabled());
        // For an unpaid user shouldShowAppOpen stays false; the restore test below shows it
        // turning true once a subscription is found.
        assertFalse(App.instance.shouldShowAppOpen());
    }

    @Test
    public void restoreQueriesAgainAndAnUnpaidUserStaysUnpaid() {
        VipBillingActivity page = open(VipBillingActivity.class, new Intent());
        // The toolbar's right button starts a restore and shows its toast at once.
        page.findViewById(R.id.toolbar_right_btn).performClick();
        assertEquals(page.getString(R.string.toast_restore), ShadowToast.getTextOfLatestToast());
        // Advancing the looper clock three seconds also runs delayed posts, so the restore's query
        // and its callbacks complete before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With both store lists empty, every bought flag stays false and the active subscription
        // list is stored as the text [].
        assertFalse(prefs.getInAppAlreadyBuy() || prefs.getAlreadyBuy() || prefs.getSubsAlreadyBuy());
        assertEquals("[]", prefs.getSubsActiveList());
        assertFalse(App.instance.shouldShowAppOpen());
        assertTrue(page.buyButton.isEnabled());
    }

    @Test
    public void aRestoredSubscriptionUnlocksThePaidFeaturesAndIsListed() throws Exception {
        VipBillingActivity page = open(VipBillingActivity.class, new Intent());
        // The subscription is added after the page has opened, so only the restore's query can
        // find it.
        BillingClient.subsPurchases.add(purchase("vip_yearly"));
        page.findViewById(R.id.toolbar_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A found yearly subscription has several effects. It sets the subscription flag, records
        // vip_yearly as active and turns shouldShowAppOpen on. It also disables ads and locks the
        // buy button under the already-bought text.
        assertTrue(prefs.getSubsAlreadyBuy());
        assertTrue(prefs.getSubsActiveList().contains("vip_yearly"));
        assertTrue(App.instance.shouldShowAppOpen());
        assertFalse(AdManager.isAdEnabled(App.instance));
        assertFalse(page.buyButton.isEnabled());
        assertEquals(page.getString(R.string.vip_btn_alreadybuy), page.buttonText.getText().toString());

        MainActivity main = meTab();
        // The stored flag reaches other screens: the Me tab shows its already-bought layout, and
        // the backup entry now opens SyncActivity instead of the purchase page.
        assertEquals(View.VISIBLE, main.findViewById(R.id.vip_already_layout).getVisibility());
        main.findViewById(R.id.mine_sync).performClick();
        assertEquals(SyncActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        SettingActivity settings = open(SettingActivity.class, new Intent());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_subs_layout).getVisibility());
        settings.findViewById(R.id.setting_subs_layout).performClick();
        SubsListActivity list = open(SubsListActivity.class, shadowOf(settings).getNextStartedActivity());
        // The subscription list loads its rows in the background, so settle waits until the
        // adapter holds the one subscription.
        settle(() -> list.adapter.getItemCount() == 1);
        RecyclerView rows = list.findViewById(R.id.subs_recyclerview);
        // Measuring and laying out the RecyclerView by hand makes it bind a view holder for
        // position 0; otherwise findViewHolderForAdapterPosition would have nothing to return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(list.getString(R.string.setting_subscription_yearly), ((TextView) row.findViewById(R.id.subs_item_title)).getText().toString());
        assertEquals(list.getString(R.string.setting_subscription_status_active), ((TextView) row.findViewById(R.id.subs_item_des)).getText().toString());
        assertEquals(View.VISIBLE, list.cancelView.getVisibility());
    }

    @Test
    public void aLifetimePurchaseSetsTheOneTimeFlags() throws Exception {
        // Seeded before the page opens, so the query the page runs on opening finds the lifetime
        // product without a restore.
        BillingClient.inAppPurchases.add(purchase("vip_lifetime"));
        VipBillingActivity page = open(VipBillingActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        // A one-time product sets the in-app flag and the general bought flag but leaves the
        // subscription flag false.
        assertTrue(prefs.getInAppAlreadyBuy());
        assertTrue(prefs.getAlreadyBuy());
        assertFalse(prefs.getSubsAlreadyBuy());
        assertFalse(page.buyButton.isEnabled());
    }

    private SubsCancelConfirmActivity survey(SubsCancelReasonActivity reason) {
        // Shared by both survey tests. Submit starts disabled, and choosing subs_cancel_reason_2
        // records reason 2 and enables it. Submitting opens the confirm screen from the intent the
        // reason screen started.
        assertFalse(reason.submitButton.isEnabled());
        reason.findViewById(R.id.subs_cancel_reason_2).performClick();
        assertEquals(2, reason.selectedReason);
        assertTrue(reason.submitButton.isEnabled());
        reason.submitButton.performClick();
        return open(SubsCancelConfirmActivity.class, shadowOf(reason).getNextStartedActivity());
    }

    @Test
    public void keepingTheSubscriptionClosesTheSurvey() {
        SubsCancelReasonActivity reason = open(SubsCancelReasonActivity.class, new Intent());
        SubsCancelConfirmActivity confirm = survey(reason);
        // Keeping the subscription finishes the confirm screen and the reason screen beneath it,
        // and starts nothing.
        confirm.findViewById(R.id.subs_cancel_confirm_keep).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirm.isFinishing());
        assertTrue(reason.isFinishing());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void cancellingOpensTheStoresSubscriptionPageAndClosesTheSurvey() {
        SubsCancelReasonActivity reason = open(SubsCancelReasonActivity.class, new Intent());
        SubsCancelConfirmActivity confirm = survey(reason);
        confirm.findViewById(R.id.subs_cancel_confirm_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling starts a view intent for the store's subscription management page for this
        // package, then finishes both survey screens.
        Intent store = shadowOf(confirm).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?package=com.manager.money", store.getDataString());
        assertTrue(confirm.isFinishing());
        assertTrue(reason.isFinishing());
    }
}
