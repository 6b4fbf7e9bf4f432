/*
 * Tests the settings screen: format rows change the current ledger through list dialogs, the rate
 * row opens a feedback dialog, and dark mode recreates the screen. The choose helper taps a
 * settings row, lays out the dialog's list, taps a position and confirms with OK. Each change is
 * then confirmed by re-reading the ledger from the database and by reading the row's description
 * text. Before each test, subscribers left on the static EventBus by earlier tests are removed,
 * and the bus's main-thread delivery flag is cleared. After each test the database and data
 * manager singletons are cleared.
 */
package com.manager.money.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.R;
import com.manager.money.activity.MainActivity;
import com.manager.money.activity.SettingActivity;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.model.CurrencyData;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;

import app.dialog.ThemeHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** Settings: the current ledger's formats through their dialogs, and dark mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Direct database access, used to seed a record and to re-read the stored ledger.
     */
    final MoneyRepositoryImpl repo = new MoneyRepositoryImpl();

    /**
     * Screens that earlier tests in this JVM left open stay on the static event bus; a theme
     * change (event 204) would recreate them too, with windows of a looper that has been reset.
     * Before a test opens its own screens, every subscriber there is one of them.
     */
    @Before
    public void closeEarlierScreens() throws ReflectiveOperationException {
        dropScreensOfEarlierTests();
    }

    /**
     * Public and static so other test classes can clear the bus the same way.
     */
    public static void dropScreensOfEarlierTests() throws ReflectiveOperationException {
        // typesBySubscriber is EventBus's private map keyed by subscriber, so its keys are every
        // registered subscriber.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied first because unregister removes entries from the same map during
        // the loop.
        for (Object s : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
        }
        // A main-thread delivery dropped when an earlier test's looper was reset would hold back all later ones.
        Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        Field active = poster.getType().getDeclaredField("handlerActive");
        active.setAccessible(true);
        // Setting handlerActive to false lets the next main-thread post start delivery again
        // rather than wait on a handler that will never run.
        active.setBoolean(poster.get(EventBus.getDefault()), false);
    }

    @After
    public void closeDatabase() {
        MoneyDatabase.getInstance().close();
        MoneyDatabase.instance = null;
        MoneyDataManager.instance = null;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of idling the main looper plus a 20 ms sleep for background work.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final idle runs anything the last background step posted before the condition is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Opens a row's dialog, taps list row position and then OK. */
    static void choose(SettingActivity activity, int rowId, int position) {
        activity.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.dialog_rv);
        // Scrolling first and then laying out at a fixed 1080x1920 size ensures the wanted
        // position has a view holder to click.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        dialog.findViewById(R.id.dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    Ledger storedLedger() {
        // Re-reads the current ledger's row from the database, so checks see what was saved rather
        // than the in-memory object.
        return repo.getLedgerById(MoneyDataManager.getInstance().getCurrentLedger().getCreateTime());
    }

    @Test
    public void currencyChangeShowsOnTheTransactionsTab() throws Exception {
        Ledger ledger = MoneyDataManager.getInstance().getCurrentLedger();
        // A stored record gives the transactions tab an amount row to show the currency symbol in.
        Trans trans = new Trans();
        trans.setCreateTime(1L);
        trans.setLedgerId(ledger.getCreateTime());
        trans.setCreateDate(System.currentTimeMillis());
        trans.setAmount(12.5);
        repo.insertOrReplaceTrans(trans).blockingAwait();
        int euro = -1;
        // euro becomes the position of EUR in currencyDataList, used as the row position to tap in
        // the currency dialog.
        for (int i = 0; i < MoneyDataManager.getInstance().currencyDataList.size(); i++) {
            CurrencyData data = (CurrencyData) MoneyDataManager.getInstance().currencyDataList.get(i);
            if ("EUR".equals(data.currencyCode) && !"EUR".equals(ledger.getCurrencyCode())) {
                euro = i;
                break;
            }
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        choose(activity, R.id.setting_currency_layout, euro);
        waitFor(() -> "EUR".equals(storedLedger().getCurrencyCode()));
        assertTrue(((TextView) activity.findViewById(R.id.currency_tv_desc)).getText().toString().startsWith("EUR"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The transactions list fills in after setup, so the test waits for the amount view to
        // exist.
        waitFor(() -> main.findViewById(R.id.trans_day_item_amount) != null);
        String symbol = ((CurrencyData) MoneyDataManager.getInstance().currencyDataList.get(euro)).currencySymbol;
        assertTrue(((TextView) main.findViewById(R.id.trans_day_item_amount)).getText().toString().contains(symbol));
    }

    @Test
    public void dateFormatChangesTheRowAndTheLedger() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        choose(activity, R.id.setting_date_layout, 5);
        waitFor(() -> storedLedger().getDateFormat() == 5);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // With format 5, the row's description shows 31 December of the current year as
        // year-12-31.
        assertEquals(year + "-12-31", ((TextView) activity.findViewById(R.id.date_tv_desc)).getText().toString());
    }

    @Test
    public void weekStartMovesTheWeeksRange() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        choose(activity, R.id.setting_week_layout, 1);
        waitFor(() -> storedLedger().getWeekStart() == Calendar.MONDAY);
        // 16 June 2024 is a Sunday. With Monday as the first day, its week runs 10 to 16 June, so
        // range[0] falls on the 10th.
        Calendar sunday = Calendar.getInstance();
        sunday.set(2024, Calendar.JUNE, 16, 12, 0);
        long[] range = new long[2];
        MoneyDataManager.getInstance().computeWeekRange(range, sunday.getTimeInMillis());
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(range[0]);
        assertEquals(10, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(activity.getString(R.string.calendar_week_1), ((TextView) activity.findViewById(R.id.week_tv_desc)).getText().toString());
    }

    @Test
    public void aLowRatingMarksRatedAndOpensTheFeedbackDialog() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.setting_rate_us_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog fiveStar = ShadowDialog.getLatestDialog();
        ((MaterialRatingBar) fiveStar.findViewById(R.id.fivestar_rate)).setRating(3);
        fiveStar.findViewById(R.id.fivestar_rate_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.instance.userPrefs.getFivestarClicked());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.feedback_edit) != null);
    }

    @Test
    public void darkModeRecreatesTheScreenInTheDarkTheme() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity first = controller.get();
        first.findViewById(R.id.setting_dark_layout).performClick();
        assertTrue(App.instance.userPrefs.getDarkMode());
        // The recreate is posted to the main looper, so 500 ms of looper time is run before the
        // controller is read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the recreate, the same controller holds a new SettingActivity instance.
        SettingActivity recreated = controller.get();
        assertNotSame(first, recreated);
        // The recreated screen's accent background attribute resolves to the black theme's color.
        assertEquals(App.instance.getColor(R.color.theme_black_accent_bg_100),
                ThemeHelper.resolveThemeAttribute(recreated, R.attr.theme_color_accent_bg_100));
    }
}
