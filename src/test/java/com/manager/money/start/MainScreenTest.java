/*
 * Opens the splash and main screens with Robolectric and checks navigation, the daily reminders,
 * the transactions list and the ledger drawer against data put into a fresh database. Screens are
 * opened through open, which records each controller in screens so reset can pause, stop and
 * destroy it. reset runs before and after every test and also clears the data-manager and database
 * singletons and PaidUser. Records go in through the repository held by TaggedHolder and block
 * until stored. settle then pumps the main looper until the screen shows them, since loading
 * finishes on the app's executors.
 */
package com.manager.money.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.ViewIds;
import com.manager.money.activity.ActionDispatcher;
import com.manager.money.alarm.DailyAlarmScheduler;
import com.manager.money.billing.PaidUser;
import com.manager.money.activity.InputActivity;
import com.manager.money.activity.MainActivity;
import com.manager.money.activity.SplashActivity;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.fragment.NavigationDrawerFragment;
import com.manager.money.fragment.TransFragment;
import com.manager.money.model.Account;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;
import com.manager.money.settings.SettingsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dialog.AdManager;
import app.picker.LedgerHolder;
import events.BusEvent;
import app.entity.TaggedHolder;

/** The start and the main screen: splash to main, tabs, the transactions list, the ledger drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * JUnit builds a new instance per test, so this list is empty when reset runs before a test
     * and holds that test's screens when it runs after.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * A fresh database and data manager for each test, as the data tests do; the screens a test
     * opened are closed, so they leave the event bus.
     */
    @Before
    @After
    public void reset() throws ReflectiveOperationException {
        SettingsTest.dropScreensOfEarlierTests();
        for (ActivityController<?> screen : screens) {
            // Each screen goes through pause and stop before destroy, the order Android runs them
            // in.
            screen.pause().stop().destroy();
        }
        MoneyDataManager.instance = null;
        MoneyDatabase.getInstance().close();
        MoneyDatabase.instance = null;
        // Runs on every reset, so PaidUser.subscribe in one test does not carry into the next.
        PaidUser.leave();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the screen through create, start and resume and makes it visible.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static MoneyRepositoryImpl repository() {
        // This is the repository instance the app itself holds, so records inserted through it are
        // the ones the screens load.
        return (MoneyRepositoryImpl) TaggedHolder.getInstance().payload;
    }

    /** Lets the main looper and the app's executors finish, up to two seconds. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds with a 10 ms sleep, about two seconds. Each round idles the looper so
        // posted results reach the views. The extra idle after the loop runs work posted in the
        // last round, even when done was already true.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Trans record(Ledger ledger, int type, double amount, long date) {
        Trans trans = new Trans();
        // The create time serves as the record's id and is the date plus the whole amount.
        // Same-dated records with amounts 30, 100 and 50 get three different ids.
        trans.setCreateTime(date + (long) amount);
        trans.setUpdateTime(date);
        trans.setLedgerId(ledger.getCreateTime());
        // The list test uses type 0 for the expense, 1 for the income and 2 for the transfer.
        trans.setType(type);
        trans.setAmount(amount);
        trans.setCreateDate(date);
        return trans;
    }

    @Test
    public void theLauncherOpensTheSplashWhichOpensTheMainScreen() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = open(SplashActivity.class, launcher);
        // Moves the main looper's clock three seconds ahead so delayed work the splash posted runs
        // before the next started screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("from"));
        assertTrue(splash.isFinishing());
        assertEquals(1, App.instance.userPrefs.getAppOpenCount());
    }

    @Test
    public void theBottomBarSwitchesTabs() {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(ViewIds.group_2).performClick();
        // A fragment transaction committed on the click runs later on the main looper, so the
        // looper is idled before the visibility checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.reportPage.isVisible());
        assertTrue(main.transPage.isHidden());
        assertTrue(main.findViewById(ViewIds.group_2).isSelected());
        // Unlike group_2, the add button starts InputActivity instead of switching tabs.
        main.findViewById(ViewIds.group_add).performClick();
        assertEquals(InputActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void atLaunchTheMainScreenSetsTheTwoDailyReminders() {
        // Cleared so this launch schedules the reminders afresh instead of reusing a scheduler
        // left by an earlier test.
        DailyAlarmScheduler.instance = null;
        open(MainActivity.class, new Intent());
        AlarmManager alarms = (AlarmManager) App.instance.getSystemService(Context.ALARM_SERVICE);
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void theSideButtonOpensTheDrawerAndNoSaveAdShowsOverTheRatingDialog() {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(ViewIds.trans_toolbar_side).performClick();
        // The drawer slides in frame by frame.
        for (int i = 0; i < 100 && !main.drawerLayout.isDrawerOpen(GravityCompat.START); i++) {
            // computeScroll moves the drawer's slide one step. Each round also advances the clock
            // 16 ms, about one frame, for at most 100 rounds.
            main.drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        // A save asks for the rating dialog (202); the save interstitial's gate stays shut under it.
        BusEvent.post(202, null, null);
        // The posted event is delivered through the looper, so the looper is idled before the
        // dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A new ActionDispatcher for code 10 on this screen reports isVisible false while the
        // rating dialog is up.
        assertFalse(new ActionDispatcher(10, main).isVisible());
    }

    /** The texts on screen under a view, each followed by "|". */
    private static String textsUnder(View view) {
        // The walk is depth-first in child order, so a row holding texts A and B gives "A|B|".
        // Views that are neither TextView nor ViewGroup add nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(textsUnder(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    @Test
    public void theTransactionsTabListsThePeriodsRecordsWithTheirNamesAndTotals() throws Exception {
        Ledger ledger = MoneyDataManager.getInstance().getCurrentLedger();
        Category category = MoneyDataManager.getInstance().getPrimaryCategories().get(0);
        // The transfer needs two different accounts, so the first two the data manager lists are
        // used.
        Account from = MoneyDataManager.getInstance().getAccounts().get(0);
        Account to = MoneyDataManager.getInstance().getAccounts().get(1);
        long now = System.currentTimeMillis();
        Trans expense = record(ledger, 0, 30, now);
        // Only the expense gets a category, whose name its row should then show.
        expense.setCategory(category.getCreateTime());
        repository().insertOrReplaceTrans(expense).blockingAwait();
        repository().insertOrReplaceTrans(record(ledger, 1, 100, now)).blockingAwait();
        Trans transfer = record(ledger, 2, 50, now);
        transfer.setPayFrom(from.getCreateTime());
        transfer.setPayTo(to.getCreateTime());
        repository().insertOrReplaceTrans(transfer).blockingAwait();
        // The screen is opened after all three inserts, so its first load finds them.
        MainActivity main = open(MainActivity.class, new Intent());
        TransFragment trans = (TransFragment) main.transPage;
        // The wait ends when three rows are listed or the time runs out, and the assertion below
        // then fails plainly if they never came.
        settle(() -> trans.recordAdapter.getItemCount() == 3);
        assertEquals(3, trans.recordAdapter.getItemCount());
        // In the ledger's currency symbol and number format, e.g. $100.00; transfers aren't counted.
        assertEquals(AdManager.formatAmount(100), trans.incomeValue.getText().toString());
        assertEquals(AdManager.formatAmount(30), trans.expenseValue.getText().toString());
        // 70 is the income of 100 minus the expense of 30.
        assertEquals(AdManager.formatAmount(70), trans.totalBalance.getText().toString());
        assertTrue(trans.incomeValue.getText().toString().startsWith(ledger.getCurrencySymbol()));
        assertEquals(View.GONE, trans.emptyView.getVisibility());
        // Measuring and laying out the list binds its rows so their TextViews hold text. Without
        // this, textsUnder would find no rows.
        trans.recyclerView.measure(0, 0);
        trans.recyclerView.layout(0, 0, 1080, 2400);
        String rows = textsUnder(trans.recyclerView);
        assertTrue(rows, rows.contains("|" + category.getName() + "|"));
        // A transfer row shows the source and target account names joined by " => ".
        assertTrue(rows, rows.contains("|" + from.getName() + " => " + to.getName() + "|"));
    }

    @Test
    public void aPayingUserSwitchesAndRenamesTheLedgerInTheDrawer() throws Exception {
        // Switching needs a paying user; anUnpaidUserKeepsTheCurrentLedger shows the refusal
        // otherwise.
        PaidUser.subscribe();
        Ledger first = MoneyDataManager.getInstance().getCurrentLedger();
        Ledger second = first.copy();
        // The copy gets a create time one greater than the first ledger, so it is a different
        // ledger. Priority 0 and position 1 make it the drawer's second row, adapter position 1,
        // rather than the current one.
        second.setCreateTime(first.getCreateTime() + 1);
        second.setName("Trip");
        second.setPriority(0L);
        second.setPosition(1);
        repository().insertOrReplaceLedger(second).blockingAwait();
        MainActivity main = open(MainActivity.class, new Intent());
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getSupportFragmentManager()
                .findFragmentById(ViewIds.left_drawer);
        // The drawer loads its ledgers after the screen opens; two rows mean the new ledger is
        // listed.
        settle(() -> drawer.ledgerAdapter.getItemCount() == 2);
        drawer.ledgerList.measure(0, 0);
        drawer.ledgerList.layout(0, 0, 800, 2400);
        ((LedgerHolder) drawer.ledgerList.findViewHolderForAdapterPosition(1)).itemLayout.performClick();
        // The row tap brings up a dialog at once, the loading dialog that closes when the switch
        // is done.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TransFragment trans = (TransFragment) main.transPage;
        settle(() -> "Trip".equals(trans.titleText.getText().toString()) && !ShadowDialog.getLatestDialog().isShowing());
        // The data manager now holds the new ledger as current, matched by create time.
        assertEquals(second.getCreateTime(), MoneyDataManager.getInstance().getCurrentLedger().getCreateTime());
        // The Transactions tab hears of the switch through its own reload; the loading dialog closes.
        assertEquals("Trip", trans.titleText.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Laid out again so the rows are rebound with the switch in place before they are read.
        drawer.ledgerList.measure(0, 0);
        drawer.ledgerList.layout(0, 0, 800, 2400);
        assertEquals("Trip|", textsUnder(((LedgerHolder) drawer.ledgerList.findViewHolderForAdapterPosition(1)).nameText));
        assertEquals(View.VISIBLE, ((LedgerHolder) drawer.ledgerList.findViewHolderForAdapterPosition(1)).selectedMark.getVisibility());
        assertEquals(View.GONE, ((LedgerHolder) drawer.ledgerList.findViewHolderForAdapterPosition(0)).selectedMark.getVisibility());
        // Counted over every stored ledger, the switch leaves exactly one with priority 1.
        assertEquals(1, repository().getAllLedger().stream().filter(ledger -> ledger.getPriority() == 1).count());

        // Renaming the current ledger shows the new name at once.
        drawer.showLedgerDialog(MoneyDataManager.getInstance().getCurrentLedger());
        drawer.ledgerNameText.setText("Holiday");
        // The OK button is found from the name field's root view, because it is in the dialog's
        // window rather than among the activity's views.
        drawer.ledgerNameText.getRootView().findViewById(ViewIds.dialog_ok).performClick();
        settle(() -> "Holiday".equals(trans.titleText.getText().toString()));
        assertEquals("Holiday", trans.titleText.getText().toString());
    }

    @Test
    public void anUnpaidUserKeepsTheCurrentLedger() {
        Ledger first = MoneyDataManager.getInstance().getCurrentLedger();
        Ledger second = first.copy();
        second.setCreateTime(first.getCreateTime() + 1);
        MainActivity main = open(MainActivity.class, new Intent());
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getSupportFragmentManager()
                .findFragmentById(ViewIds.left_drawer);
        // The second ledger is never stored. For the unpaid user, switchLedger returns false and
        // the current ledger keeps its create time.
        assertFalse(drawer.switchLedger(second, false));
        assertEquals(first.getCreateTime(), MoneyDataManager.getInstance().getCurrentLedger().getCreateTime());
    }
}
