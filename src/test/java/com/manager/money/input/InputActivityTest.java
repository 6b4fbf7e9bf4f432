/*
 * Drives the input screen through Robolectric: each test builds InputActivity from an intent,
 * clicks its keys, tabs, toolbar and dialogs, then checks what the repository stored. Saving
 * finishes off the main thread, so tests poll the repository with short sleeps until the expected
 * rows appear. Every screen opened goes into a static list that reset() tears down before and
 * after each test, together with the data manager and database singletons. Cases cover expense,
 * income and transfer entry, save and continue, edit, copy, delete, note photos, recurrence behind
 * the purchase check, the missing-category prompt and the calculator keys.
 */
package com.manager.money.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.R;
import com.manager.money.activity.InputActivity;
import com.manager.money.activity.NoteImgPreviewActivity;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.model.Account;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;
import com.manager.money.view.CustomDialog;

import events.BusEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The input screen as a user drives it: amount keys, tabs, recurrence, date, save and delete, read
 * back through the repository.
 */
@RunWith(RobolectricTestRunner.class)
public class InputActivityTest {
    private final MoneyRepositoryImpl repo = new MoneyRepositoryImpl();

    /**
     * Static so reset(), run both before and after each test, can reach every screen opened and
     * then empty the list.
     */
    private static final List<ActivityController<InputActivity>> screens = new ArrayList<>();

    /** Closes the screens a test opened (they leave the event bus), then the data. */
    @Before
    @After
    public void reset() {
        for (ActivityController<InputActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        MoneyDataManager.instance = null;
        // Because reset() also runs before each test, this closes any database left open by an
        // earlier test class.
        MoneyDatabase.getInstance().close();
        MoneyDatabase.instance = null;
    }

    private static long ledger() {
        return MoneyDataManager.getInstance().getCurrentLedger().getCreateTime();
    }

    private static InputActivity open(Intent intent) {
        // setup() takes the screen through create, start, resume and becoming visible, so it is
        // ready for clicks when returned.
        ActivityController<InputActivity> screen = Robolectric.buildActivity(InputActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static void keys(InputActivity activity, int... ids) {
        for (int id : ids) {
            // Ids are keypad keys clicked in order as a user would press them; digit_4, digit_2,
            // digit_done enters 42.
            activity.findViewById(id).performClick();
        }
    }

    private static void switchTo(InputActivity activity, int page) {
        // false switches pages without animation; idling the main looper lets the page change
        // settle before keys are sent to it.
        activity.viewPager.setCurrentItem(page, false);
        ShadowLooper.idleMainLooper();
    }

    /** Saves on the executor; waits until the stored records number count. */
    private List<Trans> waitForTrans(int count) throws InterruptedException {
        List<Trans> list = repo.getAllTrans(ledger());
        // Up to 100 polls of 50 ms, about five seconds; the assert afterwards reports the wrong
        // count if the rows never arrive.
        for (int i = 0; i < 100 && list.size() != count; i++) {
            Thread.sleep(50);
            list = repo.getAllTrans(ledger());
        }
        assertEquals(count, list.size());
        return list;
    }

    private static MaterialDialog latestQuestion() {
        // Idling first shows a dialog posted to the main looper before ShadowDialog reports the
        // latest one; the cast expects a MaterialDialog.
        ShadowLooper.idleMainLooper();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void addExpense() throws Exception {
        InputActivity activity = open(new Intent());
        // Before the first saved record the category guide shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bubble_bg).getVisibility());
        // No category or account is picked, yet the stored expense of type 0 must carry non-zero
        // ones.
        keys(activity, R.id.digit_4, R.id.digit_2, R.id.digit_done);
        activity.findViewById(R.id.input_save).performClick();

        Trans t = waitForTrans(1).get(0);
        assertEquals(0, t.getType());
        assertEquals(42.0, t.getAmount(), 0.001);
        assertNotEquals(0L, t.getCategory());
        assertNotEquals(0L, t.getPayFrom());
        // A plain save also finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAccountAddedWhileTheScreenIsOpenIsSavedWithTheRecord() throws Exception {
        List<Account> accounts = MoneyDataManager.getInstance().getAccounts();
        List<Account> kept = new ArrayList<>(accounts);
        // With the shared account list emptied, the screen opens with no account; the saved
        // entries are put back once it is open.
        accounts.clear();
        InputActivity activity = open(new Intent());
        accounts.addAll(kept);
        // Posting event 503, then pausing and resuming the screen, must make it take up the
        // restored accounts, so the record is saved with a non-zero payFrom.
        BusEvent.post(503, null, null);
        screens.get(0).pause().resume();
        keys(activity, R.id.digit_4);
        activity.findViewById(R.id.input_save).performClick();

        assertNotEquals(0L, waitForTrans(1).get(0).getPayFrom());
    }

    @Test
    public void addIncome() throws Exception {
        InputActivity activity = open(new Intent());
        // Page 1 is the income tab: the stored type is 1, and its category comes from the
        // secondary list.
        switchTo(activity, 1);
        // 7 followed by the double-zero key enters 700.
        keys(activity, R.id.digit_7, R.id.digit_double_0);
        activity.findViewById(R.id.input_save).performClick();

        Trans t = waitForTrans(1).get(0);
        assertEquals(1, t.getType());
        assertEquals(700.0, t.getAmount(), 0.001);
        assertTrue(MoneyDataManager.getInstance().getSecondaryCategories().stream()
                .anyMatch(c -> c.getCreateTime() == t.getCategory()));
    }

    @Test
    public void addTransfer() throws Exception {
        InputActivity activity = open(new Intent());
        // Page 2 stores a transfer, type 2, which must carry both a payFrom and a payTo account.
        switchTo(activity, 2);
        keys(activity, R.id.digit_5);
        activity.findViewById(R.id.input_save).performClick();

        Trans t = waitForTrans(1).get(0);
        assertEquals(2, t.getType());
        assertEquals(5.0, t.getAmount(), 0.001);
        assertNotEquals(0L, t.getPayFrom());
        assertNotEquals(0L, t.getPayTo());
    }

    @Test
    public void saveAndContinueStoresTheRecordAndOpensAFreshCopy() throws Exception {
        InputActivity activity = open(new Intent());
        switchTo(activity, 1);
        keys(activity, R.id.digit_3);
        // Continue saves, finishes this screen and starts another InputActivity whose source extra
        // is "new".
        activity.findViewById(R.id.input_continue).performClick();
        Trans saved = waitForTrans(1).get(0);
        assertTrue(activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("new", next.getStringExtra("source"));
        // The new screen gets its own createTime, opens on the income page, and its save reuses
        // the first record's category.
        InputActivity fresh = open(next);
        assertNotEquals(saved.getCreateTime(), fresh.trans.getCreateTime());
        assertEquals(1, fresh.viewPager.getCurrentItem());
        keys(fresh, R.id.digit_4);
        fresh.findViewById(R.id.input_save).performClick();

        Trans copy = waitForTrans(2).stream().filter(t -> t.getCreateTime() != saved.getCreateTime()).findFirst().get();
        assertEquals(1, copy.getType());
        assertEquals(4.0, copy.getAmount(), 0.001);
        assertEquals(saved.getCategory(), copy.getCategory());
    }

    /**
     * Stores id 1000 dated now, with the second expense category and the first account, and also
     * makes it the manager's currentTrans.
     */
    private Trans stored(double amount) {
        Trans t = new Trans();
        t.setCreateTime(1000L);
        t.setLedgerId(ledger());
        t.setCreateDate(System.currentTimeMillis());
        t.setAmount(amount);
        t.setCategory(MoneyDataManager.getInstance().getPrimaryCategories().get(1).getCreateTime());
        t.setPayFrom(MoneyDataManager.getInstance().getAccounts().get(0).getCreateTime());
        repo.insertOrReplaceTrans(t).blockingAwait();
        MoneyDataManager.getInstance().currentTrans = t;
        return t;
    }

    private static Intent editIntent(Trans t) {
        // Passes the record twice: its id under "id" and the object itself under "info".
        return new Intent().putExtra("id", t.getCreateTime()).putExtra("info", t);
    }

    @Test
    public void editChangesTheStoredRecord() throws Exception {
        Trans t = stored(1234.5);
        InputActivity activity = open(editIntent(t));
        // Key 6 is appended to the existing 1234.5, giving 1234.56.
        keys(activity, R.id.digit_6);
        activity.findViewById(R.id.input_save).performClick();

        // Waits on the amount rather than the count, since the row exists from the start and
        // waitForTrans(1) would return at once.
        for (int i = 0; i < 100 && repo.getAllTrans(ledger()).get(0).getAmount() != 1234.56; i++) {
            Thread.sleep(50);
        }
        List<Trans> list = waitForTrans(1);
        // The same id 1000 shows the row was updated in place, not added.
        assertEquals(1000L, list.get(0).getCreateTime());
        assertEquals(1234.56, list.get(0).getAmount(), 0.001);
    }

    @Test
    public void deleteAfterConfirmation() throws Exception {
        Trans t = stored(10);
        InputActivity activity = open(editIntent(t));
        // The second right-hand toolbar button asks first; nothing is removed until the positive
        // button of the question is pressed.
        activity.findViewById(R.id.toolbar).findViewById(R.id.toolbar_right_btn2).performClick();
        DialogActionExtKt.getActionButton(latestQuestion(), WhichButton.POSITIVE).performClick();

        waitForTrans(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copyStoresANewRecordAndKeepsTheOriginal() throws Exception {
        Trans t = stored(10);
        // Adding source "new" to an existing record's extras saves a copy instead of editing the
        // record.
        InputActivity activity = open(editIntent(t).putExtra("source", "new"));
        keys(activity, R.id.digit_5);
        activity.findViewById(R.id.input_save).performClick();

        List<Trans> list = waitForTrans(2);
        Trans original = list.stream().filter(x -> x.getCreateTime() == 1000L).findFirst().get();
        Trans copy = list.stream().filter(x -> x.getCreateTime() != 1000L).findFirst().get();
        assertEquals(10.0, original.getAmount(), 0.001);
        // The copy starts from amount 0 with the original's category and account.
        assertEquals(5.0, copy.getAmount(), 0.001);
        assertEquals(t.getCategory(), copy.getCategory());
    }

    @Test
    public void photoFromTheGalleryShowsPreviewsAndCloses() throws Exception {
        // Writes a 4×4 PNG into the cache directory, to be returned as the picked picture.
        File picked = new File(App.instance.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        InputActivity activity = open(new Intent());
        View page = activity.expenseFragment.getView();
        // The camera button opens a popup whose photo row starts an ACTION_PICK request for a
        // result.
        page.findViewById(R.id.input_note_camera).performClick();
        shadowOf(App.instance).getLatestPopupWindow().getContentView()
                .findViewById(R.id.itemLinearLayoutPhoto).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers that request with the file's Uri, as a gallery would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        View thumbnail = page.findViewById(R.id.input_note_img_group);
        // The picture loads in the background, so poll for up to about five seconds, idling the
        // main looper so the result reaches the view.
        for (int i = 0; i < 100 && thumbnail.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
        // The path kept in trans.noteImg must name an existing file.
        File stored = new File(activity.trans.getNoteImg());
        assertTrue(stored.isFile());

        // Tapping the thumbnail opens the preview screen with that path as its "info" extra.
        thumbnail.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteImgPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(stored.getPath(), preview.getStringExtra("info"));

        // Closing hides the thumbnail at once, while noteImg is cleared later, so the path is
        // polled until it is empty; the file must then be gone.
        page.findViewById(R.id.input_note_img_close).performClick();
        assertEquals(View.GONE, thumbnail.getVisibility());
        for (int i = 0; i < 100 && !"".equals(activity.trans.getNoteImg()); i++) {
            Thread.sleep(50);
        }
        assertEquals("", activity.trans.getNoteImg());
        assertTrue(!stored.exists());
    }

    private static void chooseRecurrence(InputActivity activity, int row) {
        activity.expenseFragment.getView().findViewById(R.id.input_loop_click).performClick();
        ShadowLooper.idleMainLooper();
        // The chooser is the dialog fragment tagged with InputActivity's class name; its
        // customView holds the list and the OK button.
        View dialog = ((CustomDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(InputActivity.class.getName())).customView;
        RecyclerView list = dialog.findViewById(R.id.dialog_rv);
        // Robolectric lays nothing out on its own, so the list is measured and laid out by hand to
        // create view holders for the row lookup.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        dialog.findViewById(R.id.dialog_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void recurringSaveMakesItsOccurrences() throws Exception {
        InputActivity activity = open(new Intent());
        // An unpaid user is sent to the purchase page and the record stays one-off.
        chooseRecurrence(activity, 1);
        // Without the purchase flag, row 1 opens the billing screen and loop stays 0.
        assertEquals("com.manager.money.billing.VipBillingActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0L, activity.trans.getLoop());

        // With setSubsAlreadyBuy(true) the same row sets loop 1.
        App.instance.userPrefs.setSubsAlreadyBuy(true);
        chooseRecurrence(activity, 1);
        assertEquals(1L, activity.trans.getLoop());

        activity.expenseFragment.getView().findViewById(R.id.input_date_click).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar twoDaysAgo = Calendar.getInstance();
        twoDaysAgo.add(Calendar.DAY_OF_MONTH, -2);
        // DatePickerDialog takes 0-based months like Calendar, so the fields pass straight
        // through.
        picker.updateDate(twoDaysAgo.get(Calendar.YEAR), twoDaysAgo.get(Calendar.MONTH), twoDaysAgo.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        keys(activity, R.id.digit_9);
        activity.findViewById(R.id.input_save).performClick();

        // The recurring record is stored after its occurrences.
        List<Trans> loops = repo.getLoopTrans(ledger());
        for (int i = 0; i < 100 && loops.isEmpty(); i++) {
            Thread.sleep(50);
            loops = repo.getLoopTrans(ledger());
        }
        // Exactly one template row with a non-zero loop is stored.
        assertEquals(1, loops.size());
        // Daily from two days ago: the days before yesterday, yesterday and today.
        List<Trans> occurrences = waitForTrans(3);
        for (Trans occurrence : occurrences) {
            // Occurrences are ordinary rows: loop 0 and the amount 9 that was entered.
            assertEquals(0L, occurrence.getLoop());
            assertEquals(9.0, occurrence.getAmount(), 0.001);
        }
        assertEquals(1L, loops.get(0).getLoop());
    }

    @Test
    public void saveWithoutCategoryAsksToCreateOne() throws Exception {
        // Clearing the manager's expense category list before the screen opens leaves it with none
        // to choose.
        MoneyDataManager.getInstance().getPrimaryCategories().clear();
        InputActivity activity = open(new Intent());
        keys(activity, R.id.digit_8);
        activity.findViewById(R.id.input_save).performClick();

        MaterialDialog question = latestQuestion();
        assertTrue(question.isShowing());
        assertTrue(!activity.isFinishing());
        DialogActionExtKt.getActionButton(question, WhichButton.POSITIVE).performClick();
        // The positive answer opens the category manager, and the screen stays open rather than
        // finishing.
        assertEquals("com.manager.money.activity.CategoryManagerActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A fixed 200 ms wait gives a background save time to happen before the check that none
        // did.
        Thread.sleep(200);
        assertEquals(0, repo.getAllTrans(ledger()).size());
    }

    @Test
    public void calculatorAddsAndSubtracts() throws Exception {
        InputActivity activity = open(new Intent());
        keys(activity, R.id.digit_1, R.id.digit_2, R.id.digit_plus, R.id.digit_3, R.id.digit_point, R.id.digit_5);
        // The buffer already holds the running result, 12 + 3.5 = 15.5, while the expression is
        // still open.
        assertEquals("15.5", activity.amountBuffer.toString());
        // Minus, 6, delete, then 5 makes the second operand 5, so the expression reads 15.5-5.
        keys(activity, R.id.digit_minus, R.id.digit_6, R.id.digit_del, R.id.digit_5);
        TextView expression = activity.expenseFragment.getView().findViewById(R.id.input_amount_calculator);
        assertEquals("15.5-5", expression.getText().toString());
        // Done evaluates 15.5 - 5 to 10.5, which is the amount stored.
        keys(activity, R.id.digit_done);
        activity.findViewById(R.id.input_save).performClick();

        assertEquals(10.5, waitForTrans(1).get(0).getAmount(), 0.001);
    }
}
