/*
 * Runs SyncHelper's sync end to end on its own thread against a DriveStandIn kept in a temporary
 * folder. It then checks the local database, what the listener heard and what landed in the cloud
 * folder. Setup writes the DriveStandIn URL to the settings preferences and signs in. sync()
 * builds a fresh SyncHelper, attaches a listener that records progress and the final SyncResponse,
 * and runs a SyncRunTask. The helpers read the cloud back: each .json metadata file gives a stored
 * file's name and Drive id, sync_config.json is the index of record packs, and a pack's zips hold
 * taskPack.json and note pictures.
 */
package com.manager.money.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.manager.money.App;
import com.manager.money.backup.DriveService;
import com.manager.money.backup.SyncHelper;
import com.manager.money.backup.SyncRunTask;
import com.manager.money.backup.drivesync.RemoteTaskInfo;
import com.manager.money.backup.drivesync.RemoteTaskPack;
import com.manager.money.backup.drivesync.SyncConfig;
import com.manager.money.backup.drivesync.SyncListener;
import com.manager.money.backup.drivesync.SyncResponse;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.model.Account;
import com.manager.money.model.Budget;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import drivestandin.DriveStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Backup and sync against the Drive stand-in: the app's own SyncHelper runs for real, and the test
 * reads back the database and the files the stand-in stores.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    /**
     * Ledger id that the trans helper and the first test's records point at.
     */
    private static final long LEDGER = 1000L;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final MoneyRepositoryImpl repo = new MoneyRepositoryImpl();
    private DriveStandIn drive;
    private File cloud;
    /**
     * Percent values the listener reports, added up across every sync in one test.
     */
    private final List<Integer> progress = new ArrayList<>();

    @Before
    public void startDriveAndSignIn() throws IOException {
        cloud = tmp.newFolder("drive");
        drive = new DriveStandIn(cloud, 0);
        App.instance.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("drive_root_url", drive.getRootUrl()).commit();
        DriveService.instance = null;
        // These two GoogleSignIn calls leave an account signed in for the sync;
        // syncFailsWithoutAccountOrCloud signs it out to show the failure.
        GoogleSignIn.getLastSignedInAccount(App.instance);
        GoogleSignIn.getSignedInAccountFromIntent(new Intent().putExtra("email", "user@example.invalid"));
    }

    @After
    public void stopDrive() {
        drive.stop();
        DriveService.instance = null;
        MoneyDatabase.getInstance().close();
        MoneyDatabase.instance = null;
    }

    /** Runs one sync as the backup screen starts it and returns what its listener hears. */
    private SyncResponse sync() throws InterruptedException {
        // A new SyncHelper per call, not SyncHelper.instance, so listeners and state do not carry
        // from one sync to the next.
        SyncHelper helper = new SyncHelper();
        SyncResponse[] result = new SyncResponse[1];
        helper.listeners.add(new SyncListener() {
            @Override
            public void onSyncProgressUpdate(int percent) {
                progress.add(percent);
            }

            @Override
            public void onSyncFinish(SyncResponse response) {
                result[0] = response;
            }
        });
        // syncing is set before the task starts, as for a sync started from the screen.
        helper.syncing = true;
        Thread thread = new Thread(new SyncRunTask(helper, System.currentTimeMillis()));
        thread.start();
        // Waits up to 60 seconds for the task. The main looper is idled before the result is read,
        // in case the listener's calls were posted to it.
        thread.join(60000);
        shadowOf(Looper.getMainLooper()).idle();
        // A null here means onSyncFinish was not heard within the wait.
        assertNotNull("the sync reports its end", result[0]);
        return result[0];
    }

    /**
     * id is both create time and create date. The tests use status 0 for a live record and -1 for
     * a deleted one.
     */
    private static Trans trans(long id, long update, double amount, int status) {
        Trans t = new Trans();
        t.setCreateTime(id);
        t.setUpdateTime(update);
        t.setLedgerId(LEDGER);
        t.setCreateDate(id);
        t.setAmount(amount);
        t.setStatus(status);
        return t;
    }

    /** The stand-in's metadata of every stored file, by name. */
    private Map<String, String> cloudIds() throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (File meta : cloud.listFiles((dir, name) -> name.endsWith(".json"))) {
            // Parsed as a plain map and only name and id are read. If two files share a name, the
            // one read last wins.
            Map<?, ?> file = new Gson().fromJson(Files.readString(meta.toPath()), Map.class);
            ids.put((String) file.get("name"), (String) file.get("id"));
        }
        return ids;
    }

    private SyncConfig cloudConfig() throws IOException {
        String id = cloudIds().get("sync_config.json");
        assertNotNull("the index is in the cloud", id);
        // Parsed with the app's own Gson setup, so the index reads back as the app wrote it.
        return SyncHelper.createGson().fromJson(Files.readString(new File(cloud, id).toPath()), SyncConfig.class);
    }

    private byte[] zipEntry(String driveId, String entry) throws IOException {
        // A Drive id is a file name in the cloud folder, so a pack's zip is opened straight from
        // disk.
        try (ZipFile zip = new ZipFile(new File(cloud, driveId))) {
            ZipEntry found = zip.getEntry(entry);
            assertNotNull(entry + " is in the pack", found);
            try (InputStream in = zip.getInputStream(found)) {
                return in.readAllBytes();
            }
        }
    }

    private List<Trans> cloudTrans(RemoteTaskPack pack) throws IOException {
        String json = new String(zipEntry(pack.getZipDriveId(), "taskPack.json"), StandardCharsets.UTF_8);
        // The TypeToken keeps the element type, so Gson builds Trans objects rather than maps.
        return SyncHelper.createGson().fromJson(json, new TypeToken<ArrayList<Trans>>() {}.getType());
    }

    private static int count(List<RemoteTaskPack> packs) {
        // Total records listed across all packs: packs of 2, 2 and 1 give 5.
        int count = 0;
        for (RemoteTaskPack pack : packs) {
            count += pack.getTaskInfoList().size();
        }
        return count;
    }

    @Test
    public void firstBackupUploadsEveryRecordAndTheIndex() throws Exception {
        // One row of each kind, all in ledger LEDGER, so every pack list in the index has
        // something to hold.
        Ledger ledger = new Ledger();
        ledger.setCreateTime(LEDGER);
        ledger.setUpdateTime(5);
        ledger.setName("Home");
        repo.insertOrReplaceLedger(ledger).blockingAwait();
        repo.insertOrReplaceTrans(trans(11, 5, 3.5, 0)).blockingAwait();
        Category category = new Category();
        category.setCreateTime(21);
        category.setLedgerId(LEDGER);
        repo.insertOrReplaceCategory(category).blockingAwait();
        Account account = new Account();
        account.setCreateTime(31);
        account.setLedgerId(LEDGER);
        repo.insertOrReplaceAccount(account).blockingAwait();
        Budget budget = new Budget();
        budget.setCreateTime(41);
        budget.setLedgerId(LEDGER);
        repo.insertOrReplaceBudget(budget).blockingAwait();

        SyncResponse response = sync();

        assertTrue(response.isAllSuccess());
        assertFalse(progress.isEmpty());
        SyncConfig config = cloudConfig();
        // One transaction gives a single pack that holds it.
        assertEquals(1, config.getTransPackList().size());
        assertEquals(11, cloudTrans(config.getTransPackList().get(0)).get(0).getCreateTime());
        // Compared with the count of every stored row, status ignored, rather than with the one
        // row inserted above.
        assertEquals(repo.getAllLedgerNoStatus().size(), count(config.getLedgerPackList()));
        assertEquals(repo.getAllCategoryNoStatus().size(), count(config.getCategoryPackList()));
        assertEquals(repo.getAllAccountNoStatus().size(), count(config.getAccountPackList()));
        assertEquals(41, config.getBudgetPackList().get(0).getTaskInfoList().get(0).getTaskId());
        // The index also carries the ledgers themselves, found here by name.
        assertTrue(config.ledgerList.stream().anyMatch(l -> "Home".equals(l.getName())));
        assertTrue(App.instance.userPrefs.getLastBackupTime() > 0);
    }

    private void ledger(long id) {
        // Stores ledger id, named "L" + id, with update time 5.
        Ledger ledger = new Ledger();
        ledger.setCreateTime(id);
        ledger.setUpdateTime(5);
        ledger.setName("L" + id);
        repo.insertOrReplaceLedger(ledger).blockingAwait();
    }

    @Test
    public void ledgersAddedAfterAFullPackGoIntoANewPackOfTwo() throws Exception {
        long id = LEDGER;
        // Adds ledgers until the count is even and not zero. With 3 stored rows one more makes 4;
        // with none, two are added. With packs of two, this leaves the last pack full.
        while (repo.getAllLedgerNoStatus().isEmpty() || repo.getAllLedgerNoStatus().size() % 2 != 0) {
            ledger(id++);
        }
        assertTrue(sync().isAllSuccess());
        // Two more ledgers after a full last pack have to go somewhere other than the full packs.
        ledger(id++);
        ledger(id);
        assertTrue(sync().isAllSuccess());
        List<RemoteTaskPack> packs = cloudConfig().getLedgerPackList();
        assertEquals(repo.getAllLedgerNoStatus().size(), count(packs));
        for (RemoteTaskPack pack : packs) {
            // No pack lists more than two records.
            assertTrue(pack.getTaskInfoList().size() <= 2);
        }
    }

    @Test
    public void syncMergesNewerOlderAndDeletedRecordsBothWays() throws Exception {
        // What the other device put in the cloud: 1 edited, 3 deleted, 2 as first backed up.
        repo.insertOrReplaceTrans(trans(1, 50, 10, 0)).blockingAwait();
        repo.insertOrReplaceTrans(trans(2, 10, 2, 0)).blockingAwait();
        repo.insertOrReplaceTrans(trans(3, 50, 3, -1)).blockingAwait();
        // The first sync uploads this state: record 1 at update 50 with amount 10, record 2 at
        // update 10, and record 3 deleted at update 50.
        assertTrue(sync().isAllSuccess());
        // The Drive id of the pack this first sync wrote; it is checked to be gone at the end.
        String oldPack = cloudConfig().getTransPackList().get(0).getZipDriveId();
        // This device: 1 and 3 older than the cloud, 2 edited later here, 4 new here.
        repo.insertOrReplaceTrans(trans(1, 10, 1, 0)).blockingAwait();
        repo.insertOrReplaceTrans(trans(2, 70, 20, 0)).blockingAwait();
        repo.insertOrReplaceTrans(trans(3, 10, 3, 0)).blockingAwait();
        repo.insertOrReplaceTrans(trans(4, 60, 4, 0)).blockingAwait();

        // Per record, the copy with the later update time wins, in either direction.
        assertTrue(sync().isAllSuccess());

        // Record 1: the cloud's update 50 beats the local 10, so the amount returns to 10. Record
        // 2: the local 70 beats 10, so 20 stays. Record 3: the cloud's deletion at 50 beats the
        // live local copy at 10.
        assertEquals(10, repo.getTransById(1).getAmount(), 0);
        assertEquals(20, repo.getTransById(2).getAmount(), 0);
        assertEquals(-1, repo.getTransById(3).getStatus());
        assertEquals(4, repo.getTransById(4).getAmount(), 0);
        List<RemoteTaskPack> packs = cloudConfig().getTransPackList();
        // After the second sync the records are still listed in a single pack.
        assertEquals(1, packs.size());
        Map<Long, Long> updates = new HashMap<>();
        for (RemoteTaskInfo info : packs.get(0).getTaskInfoList()) {
            updates.put(info.getTaskId(), info.getUpdateTime());
        }
        // Each index entry carries the winning update time, and record 4, new here, keeps its 60.
        assertEquals(Map.of(1L, 50L, 2L, 70L, 3L, 50L, 4L, 60L), updates);
        double[] amounts = new double[4];
        for (Trans t : cloudTrans(packs.get(0))) {
            // Ids 1 to 4 fill the array at id − 1.
            amounts[(int) t.getCreateTime() - 1] = t.getAmount();
        }
        assertArrayEquals(new double[] {10, 20, 3, 4}, amounts, 0);
        // The replaced pack is removed once the new index is stored.
        assertFalse(new File(cloud, oldPack).exists());
    }

    @Test
    public void notePicturesTravelToAnotherDevice() throws Exception {
        // Record 77 refers to this file by its file URI.
        File picture = new File(App.instance.getFilesDir(), "note_77.jpg");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        Trans t = trans(77, 5, 7, 0);
        t.setNoteImg(Uri.fromFile(picture).toString());
        repo.insertOrReplaceTrans(t).blockingAwait();
        assertTrue(sync().isAllSuccess());
        RemoteTaskPack pack = cloudConfig().getTransPackList().get(0);
        // The picture's three bytes are in the pack's picture zip, under the file's name.
        assertArrayEquals(new byte[] {1, 2, 3}, zipEntry(pack.getPicZipDriveId(), "note_77.jpg"));

        // Another device: the same account, no records and no picture yet.
        repo.delete(t).blockingAwait();
        assertTrue(picture.delete());
        // This sync finds record 77 only in the cloud. It brings back both the row, with the same
        // picture URI, and the file at the same path.
        assertTrue(sync().isAllSuccess());

        assertEquals(Uri.fromFile(picture).toString(), repo.getTransById(77).getNoteImg());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(picture.toPath()));
    }

    @Test
    public void syncFailsWithoutAccountOrCloud() throws Exception {
        repo.insertOrReplaceTrans(trans(5, 5, 5, 0)).blockingAwait();
        // Signing out through a GoogleSignInClient built on a bare activity leaves no account for
        // the sync.
        GoogleSignIn.getClient(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).get(),
                com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        assertFalse(sync().isAllSuccess());

        // Signed in again, but with DriveService cleared and the drive stopped, the sync has an
        // account but no reachable cloud.
        GoogleSignIn.getSignedInAccountFromIntent(new Intent().putExtra("email", "user@example.invalid"));
        DriveService.instance = null;
        drive.stop();
        assertFalse(sync().isAllSuccess());

        // Neither failed run left a file in the cloud folder or a backup time.
        assertEquals(0, cloud.listFiles().length);
        assertEquals(0, App.instance.userPrefs.getLastBackupTime());
    }
}
