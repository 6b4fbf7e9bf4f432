/*
 * Drives the backup screen, SyncActivity, through sign-in, a manual backup, sign-out, a second
 * sign-in and a backup that cannot reach Drive. A DriveStandIn keeps its files in a temporary
 * folder, and its root URL is written to the settings preferences. startDrive also stores one
 * transaction so a backup has something to upload, and clears the DriveService and SyncHelper
 * singletons after writing the URL. awaitSyncEnd watches SyncHelper's own fields rather than the
 * screen. The tests then read views, toasts, dialogs, the stored last-backup time and the files in
 * the cloud folder.
 */
package com.manager.money.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.manager.money.App;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.activity.SyncActivity;
import com.manager.money.backup.DriveService;
import com.manager.money.backup.SyncHelper;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;

import app.dialog.AdManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import drivestandin.DriveStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The backup screen against the Drive stand-in: sign in, back up now, sign out, and a failed backup. */
@RunWith(RobolectricTestRunner.class)
public class SyncScreenTest {
    /**
     * Sent back as the sign-in result and then shown as the account line's text.
     */
    private static final String EMAIL = "user@example.invalid";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private DriveStandIn drive;
    private File cloud;

    @Before
    public void startDrive() throws IOException {
        cloud = tmp.newFolder("drive");
        drive = new DriveStandIn(cloud, 0);
        // commit writes synchronously, unlike apply, so the URL is stored before the singletons
        // below are cleared and rebuilt.
        App.instance.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("drive_root_url", drive.getRootUrl()).commit();
        DriveService.instance = null;
        SyncHelper.instance = null;
        Trans trans = new Trans();
        trans.setCreateTime(9);
        trans.setUpdateTime(9);
        new MoneyRepositoryImpl().insertOrReplaceTrans(trans).blockingAwait();
    }

    @After
    public void stopDrive() {
        drive.stop();
        DriveService.instance = null;
        MoneyDatabase.getInstance().close();
        MoneyDatabase.instance = null;
    }

    private static String text(int id) {
        return App.instance.getString(id);
    }

    /** Lets the sync started by a click run to its end, as the screen's listener hears it. */
    private static void awaitSyncEnd() throws InterruptedException {
        // Stops when SyncHelper has no listeners left and is not syncing, or after 600 rounds of
        // 100 ms, about a minute. The final idle delivers what the end of the sync posted to the
        // main looper.
        for (int i = 0; i < 600 && !(SyncHelper.instance.listeners.isEmpty() && !SyncHelper.instance.syncing); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View view, String text) {
        // Depth-first search that returns on the first TextView whose whole text equals text; a
        // partial match does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void signInBackUpNowAndSignOut() throws Exception {
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();
        TextView account = activity.findViewById(ViewIds.sync_account_hint);
        TextView backup = activity.findViewById(ViewIds.sync_backup_hint);
        // Before sign-in the account line shows the hint string.
        assertEquals(text(StringIds.sync_account_hint), account.getText().toString());

        activity.findViewById(ViewIds.sync_account).performClick();
        // The sign-in screen is started for a result. The test answers it directly with RESULT_OK
        // and the email extra.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("email", EMAIL));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EMAIL, account.getText().toString());
        assertEquals(text(StringIds.sync_login_success), ShadowToast.getTextOfLatestToast());

        activity.findViewById(ViewIds.sync_backup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The progress dialog is up right after the click, before the sync ends.
        assertTrue(activity.progressDialog.getDialog().isShowing());
        awaitSyncEnd();

        // isAdded false means the progress dialog's fragment was removed when the sync ended.
        assertFalse(activity.progressDialog.isAdded());
        assertEquals(text(StringIds.sync_success), ShadowToast.getTextOfLatestToast());
        long backedUp = App.instance.userPrefs.getLastBackupTime();
        assertTrue(backedUp > 0);
        // Only the text before the first % of the format is compared, because the formatted time
        // follows it. A format of "Backed up %1$s" would leave "Backed up ".
        assertTrue(backup.getText().toString().startsWith(text(StringIds.sync_btn_time).split("%")[0]));
        boolean index = false;
        // Each .json metadata file in the cloud folder is read, and the check passes if any of
        // them names sync_config.json.
        for (File meta : cloud.listFiles((dir, name) -> name.endsWith(".json"))) {
            index |= Files.readString(meta.toPath()).contains("\"sync_config.json\"");
        }
        assertTrue("the index is in the cloud", index);

        activity.findViewById(ViewIds.sync_account).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Tapping the account line while signed in asks for a confirmation, and the positive
        // button signs out.
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text(StringIds.sync_account_hint), account.getText().toString());
        assertEquals(text(StringIds.sync_btn_click_no_backup), backup.getText().toString());
        // No account stays signed in after the confirmation.
        assertNull(GoogleSignIn.getLastSignedInAccount(activity));

        // Signed in again, the screen reads the last backup time from the cloud's index.
        activity.findViewById(ViewIds.sync_account).performClick();
        signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("email", EMAIL));
        // Waits up to 100 rounds of 50 ms, until getLastBackupChecked says the screen has read the
        // time from the cloud.
        for (int i = 0; i < 100 && !App.instance.userPrefs.getLastBackupChecked(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The time read back equals backedUp, the one recorded by the earlier backup.
        assertEquals(backedUp, App.instance.userPrefs.getLastBackupTime());
        assertEquals(App.instance.getString(StringIds.sync_btn_time, AdManager.formatTime(backedUp)), backup.getText().toString());
    }

    @Test
    public void backupWithTheCloudUnreachableShowsTheFailure() throws Exception {
        GoogleSignIn.getLastSignedInAccount(App.instance);
        // The same two calls SyncTest makes in its setup, leaving EMAIL signed in without going
        // through the screen.
        GoogleSignIn.getSignedInAccountFromIntent(new Intent().putExtra("email", EMAIL));
        // The drive is stopped before the screen opens, so the backup cannot reach it.
        drive.stop();
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();

        activity.findViewById(ViewIds.sync_backup).performClick();
        awaitSyncEnd();

        assertFalse(activity.progressDialog.isAdded());
        Dialog hint = ShadowDialog.getLatestDialog();
        assertNotNull(hint);
        // The failure text is searched for through the whole view tree of the latest dialog.
        assertTrue(shows(hint.getWindow().getDecorView(), text(StringIds.sync_failed)));
        // A failed backup records no time, so it stays 0.
        assertEquals(0, App.instance.userPrefs.getLastBackupTime());
    }
}
