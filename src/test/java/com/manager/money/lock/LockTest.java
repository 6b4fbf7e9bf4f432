/*
 * Exercises the passcode lock through real activities under Robolectric, reading and writing the
 * same AppPreferences the screens use. The passcode screen's mode comes from its "type" extra.
 * Mode 0 takes a new code, 1 confirms it against the code passed in "info", 2 only shows the
 * stored code, 3 checks the old code before a reset, and 4 unlocks. Digits are entered by clicking
 * the keypad buttons, and started activities are taken in order from each shadow's queue.
 */
package com.manager.money.lock;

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

import com.manager.money.App;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.activity.LockPasscodeActivity;
import com.manager.money.activity.LockQuestionActivity;
import com.manager.money.activity.LockSettingActivity;
import com.manager.money.activity.MainActivity;
import com.manager.money.activity.SplashActivity;
import com.manager.money.billing.PaidUser;
import com.manager.money.billing.VipBillingActivity;

import app.preferences.AppPreferences;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The passcode lock: setting it, unlocking, recovery by the question, and the lock on return. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * These are the application's own preferences, so a value set here is the value the screens
     * read.
     */
    private final AppPreferences prefs = App.instance.userPrefs;

    private static void enter(Activity activity, String code) {
        // The array is indexed by digit value, so c - '0' turns '0'..'9' into 0..9. The code
        // string must hold only digits.
        int[] digits = {ViewIds.digit_0, ViewIds.digit_1, ViewIds.digit_2, ViewIds.digit_3, ViewIds.digit_4,
                ViewIds.digit_5, ViewIds.digit_6, ViewIds.digit_7, ViewIds.digit_8, ViewIds.digit_9};
        for (char c : code.toCharArray()) {
            activity.findViewById(digits[c - '0']).performClick();
        }
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent passcode(int type) {
        return new Intent().putExtra("type", type);
    }

    private void storeLock() {
        // Index 1 is the second question, since the forgot test expects lock_question2 on screen.
        // The answer is stored in lower case, as the question screen writes it.
        prefs.setLockPassword("1234");
        prefs.setLockQuestionIndex(1);
        prefs.setLockQuestionAnswer("rex");
        prefs.setLockOn(true);
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @After
    public void leaveTheStore() {
        // Paired with PaidUser.subscribe and run after every test, whether or not that test
        // subscribed.
        PaidUser.leave();
    }

    @Test
    public void theMeTabGuidesAnUnpaidUserToThePurchasePageAndOpensTheSettingsOnlyForPayingUsers() {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(ViewIds.group_4).performClick();
        main.findViewById(ViewIds.mine_lock).performClick();
        // Idling lets the confirmation dialog show before its OK button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_ok).performClick();
        Intent purchase = shadowOf(main).getNextStartedActivity();
        assertEquals(VipBillingActivity.class.getName(), className(purchase));
        assertEquals(8, purchase.getIntExtra("from", -1));

        // With the user paid but no lock stored, the same path opens the passcode screen in mode 0
        // to set one.
        prefs.setSubsAlreadyBuy(true);
        main.findViewById(ViewIds.mine_lock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_ok).performClick();
        Intent setUp = shadowOf(main).getNextStartedActivity();
        assertEquals(LockPasscodeActivity.class.getName(), className(setUp));
        assertEquals(0, setUp.getIntExtra("type", -1));

        // Once a lock is stored, the entry starts its target at once with no dialog. That target
        // is the purchase page when unpaid and the lock settings when paid.
        storeLock();
        prefs.setSubsAlreadyBuy(false);
        main.findViewById(ViewIds.mine_lock).performClick();
        assertEquals(VipBillingActivity.class.getName(), className(shadowOf(main).getNextStartedActivity()));
        prefs.setSubsAlreadyBuy(true);
        main.findViewById(ViewIds.mine_lock).performClick();
        assertEquals(LockSettingActivity.class.getName(), className(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void aLaunchWithTheLockOnAsksForTheCodeAndOnlyTheRightOneOpensTheApp() throws Exception {
        storeLock();
        PaidUser.subscribe();
        SplashActivity splash = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Three seconds of looper time lets the splash post its start of the main screen. The 200
        // ms idle after that lets the main screen's lock request run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = open(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent lock = shadowOf(main).getNextStartedActivity();
        assertEquals(LockPasscodeActivity.class.getName(), className(lock));
        LockPasscodeActivity unlock = open(LockPasscodeActivity.class, lock);
        // Four wrong digits leave the unlock screen open. The stored code finishes it, and the
        // main screen stays open.
        enter(unlock, "7391");
        assertFalse(unlock.isFinishing());
        enter(unlock, "1234");
        assertTrue(unlock.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void passcodeIsEnteredTwiceThenTheQuestionTurnsTheLockOn() {
        LockPasscodeActivity first = open(LockPasscodeActivity.class, passcode(0));
        // Four digits submit on their own, and the confirm screen gets mode 1 with the first code
        // in "info".
        enter(first, "1234");
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("type", -1));
        assertEquals("1234", next.getStringExtra("info"));

        LockPasscodeActivity confirm = open(LockPasscodeActivity.class, next);
        // A code that differs from the one in "info" shows the error and starts nothing, and the
        // screen still takes a second try.
        enter(confirm, "1243");
        assertEquals(confirm.getString(StringIds.lock_set_passcode_error), confirm.errorHintView.getText().toString());
        assertNull(shadowOf(confirm).getNextStartedActivity());
        enter(confirm, "1234");
        next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(LockQuestionActivity.class.getName(), className(next));

        LockQuestionActivity question = open(LockQuestionActivity.class, next);
        // Outer spaces and capitals are dropped, so "  Rex " is stored as "rex". With no question
        // picked, the stored index is 0.
        question.questionEdit.setText("  Rex ");
        question.findViewById(ViewIds.lock_question_confirm).performClick();
        assertEquals("1234", prefs.getLockPassword());
        assertEquals("rex", prefs.getLockQuestionAnswer());
        assertEquals(0, prefs.getLockQuestionIndex());
        assertTrue(prefs.getLockOn());
    }

    @Test
    public void unlockTakesOnlyTheStoredCodeAndLeavingWithoutItClosesTheApp() {
        storeLock();
        LockSettingActivity behind = open(LockSettingActivity.class, new Intent());
        // In mode 4 over a settings screen, a wrong code shows the error, and the right one
        // finishes only the unlock screen.
        LockPasscodeActivity unlock = open(LockPasscodeActivity.class, passcode(4));
        enter(unlock, "4321");
        assertFalse(unlock.isFinishing());
        assertEquals(unlock.getString(StringIds.lock_set_passcode_error), unlock.errorHintView.getText().toString());
        enter(unlock, "1234");
        assertTrue(unlock.isFinishing());
        assertFalse(behind.isFinishing());

        LockPasscodeActivity again = open(LockPasscodeActivity.class, passcode(4));
        // Leaving mode 4 by the back button without the code also finishes the screen behind it,
        // once the looper has run.
        again.findViewById(ViewIds.toolbar_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(behind.isFinishing());
    }

    @Test
    public void forgotAsksTheQuestionAndTheRightAnswerShowsTheCode() {
        storeLock();
        LockPasscodeActivity unlock = open(LockPasscodeActivity.class, passcode(4));
        unlock.findViewById(ViewIds.lock_forget).performClick();
        Intent forgot = shadowOf(unlock).getNextStartedActivity();
        assertEquals(LockQuestionActivity.class.getName(), className(forgot));
        LockQuestionActivity question = open(LockQuestionActivity.class, forgot);
        TextView asked = question.findViewById(ViewIds.lock_question_title_des);
        assertEquals(question.getString(StringIds.lock_question2), asked.getText().toString());
        // A wrong answer shows the error hint and starts nothing.
        question.questionEdit.setText("dog");
        question.findViewById(ViewIds.lock_question_confirm).performClick();
        assertEquals(View.VISIBLE, question.errorHint.getVisibility());
        assertNull(shadowOf(question).getNextStartedActivity());

        // " REX" matches the stored "rex", so the answer is compared trimmed and case-folded, and
        // mode 2 follows.
        question.questionEdit.setText(" REX");
        question.findViewById(ViewIds.lock_question_confirm).performClick();
        Intent next = shadowOf(question).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("type", -1));
        LockPasscodeActivity shown = open(LockPasscodeActivity.class, next);
        // Mode 2 fills the digit boxes with the stored 1234 and hides the keypad.
        assertEquals("1", shown.passwordInput.tvPassword1.getText().toString());
        assertEquals("4", shown.passwordInput.tvPassword4.getText().toString());
        assertEquals(View.GONE, shown.findViewById(ViewIds.lock_input).getVisibility());
    }

    @Test
    public void settingTurnsTheLockOffAndResetAsksForTheOldCodeFirst() {
        storeLock();
        LockSettingActivity setting = open(LockSettingActivity.class, new Intent());
        assertTrue(setting.passcodeSwitch.isChecked());
        // Clicking the switch row turns the stored lock off at once.
        setting.findViewById(ViewIds.lock_setting_switch_group).performClick();
        assertFalse(prefs.getLockOn());

        setting.findViewById(ViewIds.lock_setting_reset_group).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        // Reset first asks for the old code in mode 3, and the right code then opens mode 0 to set
        // a new one.
        assertEquals(3, next.getIntExtra("type", -1));
        LockPasscodeActivity verify = open(LockPasscodeActivity.class, next);
        enter(verify, "1234");
        assertEquals(0, shadowOf(verify).getNextStartedActivity().getIntExtra("type", -1));
    }

    private static Intent returnFromBackground(ActivityController<LockSettingActivity> screen) {
        // Pausing and stopping, then restarting and resuming, matches leaving the app and coming
        // back. The 100 ms idle lets any posted lock request run, and the method returns null when
        // nothing was started.
        screen.pause().stop();
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(screen.get()).getNextStartedActivity();
    }

    @Test
    public void returnFromBackgroundAsksForTheCodeOnlyWhenPaidAndOn() {
        storeLock();
        ActivityController<LockSettingActivity> screen = Robolectric.buildActivity(LockSettingActivity.class).setup();
        // The same screen goes to the background three times: unpaid with the lock on, paid with
        // it on, and paid with it off. Only the middle case asks for the code, in mode 4.
        assertNull(returnFromBackground(screen));

        prefs.setSubsAlreadyBuy(true);
        Intent lock = returnFromBackground(screen);
        assertEquals(LockPasscodeActivity.class.getName(), className(lock));
        assertEquals(4, lock.getIntExtra("type", -1));

        prefs.setLockOn(false);
        assertNull(returnFromBackground(screen));
    }
}
