/*
 * Syncs local ledgers, transactions, budgets, accounts and categories with zipped pack files and a
 * JSON sync config kept in the Drive app data folder. syncAll reads the cloud config and reduces
 * each type's local rows to create and update times. buildMissions turns those rows and the
 * config's pack lists into SyncMission objects, and syncAll runs each mission on a worker as a
 * SyncTask. processMission downloads and unzips a pack, merges cloud and local items keyed by
 * create time, writes winning cloud items to the database through saveItemToDb, and uploads a
 * rebuilt zip. syncAll polls mission statuses once a second, rebuilds the config's pack lists,
 * uploads the config and deletes whichever zip set is now obsolete. The shared fields progress,
 * syncing and savingConfig drive progress animations on worker threads, and updateProgress posts
 * the integer percentage to the main thread.
 */
package com.manager.money.backup;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.api.client.http.FileContent;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.File;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.manager.money.App;
import com.manager.money.backup.drivesync.RemoteTaskInfo;
import com.manager.money.backup.drivesync.RemoteTaskPack;
import com.manager.money.backup.drivesync.SyncConfig;
import com.manager.money.backup.drivesync.SyncExchangeInfo;
import com.manager.money.backup.drivesync.SyncListener;
import com.manager.money.backup.drivesync.SyncMission;
import com.manager.money.backup.drivesync.SyncResponse;
import com.manager.money.backup.drivesync.TaskRelate;
import com.manager.money.model.Account;
import com.manager.money.model.Budget;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;

import app.dialog.AdManager;
import app.dialog.DateTimeUtils;
import app.entity.TaggedHolder;
import app.preferences.AppPreferences;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

public final class SyncHelper {
    public static volatile SyncHelper instance;

    /**
     * Handler bound to the main looper; updateProgress posts every listener callback through it,
     * so the listener hears about progress on the main thread even though the value is computed on
     * workers.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set true at the start of syncAll and false once the cloud config has been read or its lookup
     * failed; the simulated-progress loop on a worker stops as soon as it sees false.
     */
    public boolean syncing = false;

    /**
     * True only while syncAll uploads the config and cleans up afterwards; the mode 1
     * ProgressRunnable keeps raising progress toward 80 only while this stays true.
     */
    public boolean savingConfig = false;

    /**
     * Last stored progress percentage, 0 to 100, written by syncAll, ProgressRunnable and forced
     * updateProgress calls on several threads. Non-forced updateProgress calls report a value
     * without storing it here, and syncAll's final wait loop spins until this reaches 99.
     */
    public float progress = 0;

    /**
     * Seconds since the count of finished missions last changed in syncAll's polling loop; it is
     * added on top of progress as a display-only creep until it reaches one mission's share.
     */
    public float progressCounter = 0;

    /**
     * Number of finished missions seen on the previous poll; a different count on the next poll
     * triggers a forced step of one mission's share.
     */
    public int pendingCount = 0;


    /**
     * syncAll draws from it to pick the simulated-progress ceiling, which lands between 21 and 30.
     */
    public final Random random = new Random();

    public final SyncListenerForwarder resultListener = new SyncListenerForwarder(this);

    public boolean paused = false;

    public final Set<SyncListener> listeners = Collections.synchronizedSet(new HashSet<SyncListener>());

    /**
     * Worker job for one mission: runs processMission with the local lists captured when syncAll
     * started, then marks the mission 3 on a normal return or 4 on any Exception. syncAll's
     * polling loop treats 1 and 2 as unfinished, so setting one of these final statuses is what
     * lets that loop end.
     */
    private static final class SyncTask implements Runnable {

        private SyncHelper syncHelper;
        private SyncMission mission;
        private List<Ledger> allLedgerNoStatus;
        private List<Trans> allTransNoStatus;
        private List<Budget> allBudgetNoStatus;
        private List<Account> allAccountNoStatus;
        private List<Category> allCategoryNoStatus;

        SyncTask(SyncHelper syncHelper, SyncMission mission, List<Ledger> allLedgerNoStatus, List<Trans> allTransNoStatus,
                 List<Budget> allBudgetNoStatus, List<Account> allAccountNoStatus
                , List<Category> allCategoryNoStatus) {
            this.syncHelper = syncHelper;
            this.mission = mission;
            this.allLedgerNoStatus = allLedgerNoStatus;
            this.allTransNoStatus = allTransNoStatus;
            this.allBudgetNoStatus = allBudgetNoStatus;
            this.allAccountNoStatus = allAccountNoStatus;
            this.allCategoryNoStatus = allCategoryNoStatus;
        }

        @Override
        public void run() {
            try {
                // Every SyncTask receives the same list instances; processMission only calls get
                // and size on them, so they are read and never changed here.
                processMission(syncHelper, mission, allLedgerNoStatus, allTransNoStatus, allBudgetNoStatus,
                        allAccountNoStatus, allCategoryNoStatus);

                // 3：执行成功
                mission.setStatus(3);

            } catch (Exception e) {
                // 4：执行失败
                mission.setStatus(4);
            }
        }
    }

    /**
     * Runs one full sync on the calling thread and returns only when it is over. It sleeps in
     * polling loops and waits on Drive calls, so it belongs on a background thread. It returns
     * early with code 1003 when the config lookup or read fails, as judged by the response's fail
     * checks. Otherwise it returns 1001 with the number of failed missions and the total number of
     * missions.
     */
    public static SyncResponse syncAll(SyncHelper syncHelper, SyncListenerForwarder progressListener) {
        SyncResponse syncResponse = new SyncResponse();
        // Reset so that the forced updates below compare against a fresh 0 instead of the value
        // left by the previous sync.
        syncHelper.progress = 0;

        // 模拟， 进度条从 0 匀速 增加到 maxSimulationProgress
        final int maxSimulationProgress = 30 - syncHelper.random.nextInt(10);
        syncHelper.syncing = true;
        // The simulation runs alongside the config lookup below and writes progress directly, so
        // the mission phase later builds on whatever value the simulation had reached.
        App.instance.executeOnWorker(() -> {
            long step = 200;
            long totalSteps = 10 * 1000 / step;
            float eachStep = maxSimulationProgress / (float)totalSteps;
            float progress = 0;
            while ((progress < maxSimulationProgress) && syncHelper.syncing) {

                progress = progress + eachStep;
                syncHelper.updateProgress(progressListener, progress, true);
                syncHelper.progress = progress;

                try {
                    Thread.sleep(step);
                } catch (Exception e) {
                }
            }
        });

        ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllLedgerNoStatus();

        // Null means no sync file exists in the cloud yet. A lookup failure sets the id to -1 and
        // records code 1003 with the exception message on the response.
        String configFileId = null;
        try {
            File cloudFile = DriveService.findLatestSyncFile();
            if (cloudFile != null) {
                configFileId = cloudFile.getId();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            syncResponse.setResultCode(1003)
                    .setErrorMsg(e.getMessage());
            configFileId = "-1";
        }

        // isQueryConfigFail decides from the response whether to give up here; syncing is cleared
        // first so that the simulated progress stops.
        if (syncResponse.isQueryConfigFail()) {
            syncHelper.syncing = false;
            return syncResponse;
        }

        SyncConfig syncConfig = null;
        try {
            // Only an existing cloud file is downloaded and parsed. Its id is copied into the
            // config because uploadSyncConfig uses that id to update the same file instead of
            // creating a new one.
            if (!TextUtils.isEmpty(configFileId)) {
                InputStream file = DriveService.getInstance().drive.files().get(configFileId).executeMediaAsInputStream();
                String json = AdManager.readText(file);
                syncConfig = createGson().fromJson(json, SyncConfig.class);
                syncConfig.setConfigFileId(configFileId);
            }
        } catch (Exception e) {
            syncResponse.setResultCode(1003)
                    .setErrorMsg(e.getMessage());
        }

        syncHelper.syncing = false;

        if (syncResponse.isReadConfigFail()) {
            return syncResponse;
        }

        // With no cloud file a fresh SyncConfig is used; buildMissions takes its first-sync path
        // whenever the config id it receives is empty.
        if (syncConfig == null) {
            syncConfig = new SyncConfig();
        }

        // Snapshots of every local row for each type, taken once; the mission planning and every
        // SyncTask work from these same lists.
        List<Ledger> localAllLedgerNoStatus = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllLedgerNoStatus();
        List<Trans> localAllTransNoStatus = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllTransNoStatus();
        List<Budget> localAllBudgetNoStatus = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllBudgetNoStatus();
        List<Account> localAllAccountNoStatus = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllAccountNoStatus();
        List<Category> localAllCategoryNoStatus = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllCategoryNoStatus();
        String configId = syncConfig.getConfigFileId();

        // Items per pack: ledgers 2, transactions and budgets 50, accounts and categories 3000.
        // Changing a limit only affects how new items are split; existing packs keep their size,
        // and buildMissions tops up only the newest pack.
        int pageMax = 50;
        ArrayList<SyncMission> taskBeanList = new ArrayList<>();
        ArrayList<SyncExchangeInfo> ledgerTaskBeanList = new ArrayList<>();
        List<RemoteTaskPack> ledgerPackList = syncConfig.getLedgerPackList();
        // Each local row is reduced to its create time, which serves as the task id, plus its
        // update time and status; buildMissions compares only these values.
        for (int i = 0; i < localAllLedgerNoStatus.size(); i++) {
            Ledger ledgerBean = localAllLedgerNoStatus.get(i);
            SyncExchangeInfo syncExchangeInfo = new SyncExchangeInfo();
            syncExchangeInfo.setCreateTime(ledgerBean.getCreateTime());
            syncExchangeInfo.setUpdateTime(ledgerBean.getUpdateTime());
            syncExchangeInfo.setStatus(0);//账本现在还没有状态
            ledgerTaskBeanList.add(syncExchangeInfo);
        }

        // All five buildMissions calls append to the same taskBeanList, so missions of every type
        // run together in the phase below.
        buildMissions(configId, taskBeanList, ledgerPackList,
                ledgerTaskBeanList, 1, 2);

        ArrayList<SyncExchangeInfo> trantaskBeanList = new ArrayList<>();
        List<RemoteTaskPack> transPackList = syncConfig.getTransPackList();
        for (int i = 0; i < localAllTransNoStatus.size(); i++) {
            Trans transBean = localAllTransNoStatus.get(i);
            SyncExchangeInfo syncExchangeInfo = new SyncExchangeInfo();
            syncExchangeInfo.setCreateTime(transBean.getCreateTime());
            syncExchangeInfo.setUpdateTime(transBean.getUpdateTime());
            syncExchangeInfo.setStatus(transBean.getStatus());
            trantaskBeanList.add(syncExchangeInfo);
        }

        buildMissions(configId, taskBeanList, transPackList,
                trantaskBeanList, 2, pageMax);


        ArrayList<SyncExchangeInfo> budgetTaskBeanList = new ArrayList<>();
        List<RemoteTaskPack> budgetPackList = syncConfig.getBudgetPackList();
        for (int i = 0; i < localAllBudgetNoStatus.size(); i++) {
            Budget budgetBean = localAllBudgetNoStatus.get(i);
            SyncExchangeInfo syncExchangeInfo = new SyncExchangeInfo();
            syncExchangeInfo.setCreateTime(budgetBean.getCreateTime());
            syncExchangeInfo.setUpdateTime(budgetBean.getUpdateTime());
            syncExchangeInfo.setStatus(budgetBean.getStatus());
            budgetTaskBeanList.add(syncExchangeInfo);
        }

        buildMissions(configId, taskBeanList, budgetPackList,
                budgetTaskBeanList, 3, 50);


        ArrayList<SyncExchangeInfo> accountTaskBeanList = new ArrayList<>();
        List<RemoteTaskPack> accountPackList = syncConfig.getAccountPackList();
        for (int i = 0; i < localAllAccountNoStatus.size(); i++) {
            Account accountBean = localAllAccountNoStatus.get(i);
            SyncExchangeInfo syncExchangeInfo = new SyncExchangeInfo();
            syncExchangeInfo.setCreateTime(accountBean.getCreateTime());
            syncExchangeInfo.setUpdateTime(accountBean.getUpdateTime());
            syncExchangeInfo.setStatus(accountBean.getStatus());
            accountTaskBeanList.add(syncExchangeInfo);
        }

        buildMissions(configId, taskBeanList, accountPackList,
                accountTaskBeanList, 4, 3000);

        ArrayList<SyncExchangeInfo> categoryTaskBeanList = new ArrayList<>();
        List<RemoteTaskPack> categoryPackList = syncConfig.getCategoryPackList();
        for (int i = 0; i < localAllCategoryNoStatus.size(); i++) {
            Category categoryBean = localAllCategoryNoStatus.get(i);
            SyncExchangeInfo syncExchangeInfo = new SyncExchangeInfo();
            syncExchangeInfo.setCreateTime(categoryBean.getCreateTime());
            syncExchangeInfo.setUpdateTime(categoryBean.getUpdateTime());
            syncExchangeInfo.setStatus(categoryBean.getStatus());
            categoryTaskBeanList.add(syncExchangeInfo);
        }

        buildMissions(configId, taskBeanList, categoryPackList,
                categoryTaskBeanList, 5, 3000);

        // taskCount includes status 5 missions that never run, while the fail count below excludes
        // them. The reported total can therefore exceed the number of missions that actually ran.
        int taskCount = taskBeanList.size();

        int taskCounter = 0;

        if (taskBeanList.size() > 0) {

            // 为每一个任务提交 task 到 线程池并执行
            for (SyncMission mission : taskBeanList) {
                if (mission.getStatus() == 5) {
                    // 本次无需同步
                    continue;
                }
                // Marked running before it is submitted, so the first poll counts it as unfinished
                // even if its worker has not started yet.
                mission.setStatus(1);
                SyncTask syncTask = new SyncTask(syncHelper, mission, localAllLedgerNoStatus, localAllTransNoStatus,
                        localAllBudgetNoStatus, localAllAccountNoStatus, localAllCategoryNoStatus);
                App.instance.executeOnWorker(syncTask);
            }

            // 进入循环检查 mission

            syncHelper.progressCounter = 0;
            syncHelper.pendingCount = 0;

            // Polls once a second until no mission is in status 1 or 2. A mission leaves those
            // states only when its SyncTask finishes, so the loop lasts as long as the slowest
            // mission.
            while (true) {
                boolean allComplete = true;
                int tempCount = 0;
                for (SyncMission mission : taskBeanList) {
                    if (mission.getStatus() == 1
                            || mission.getStatus() == 2
                            ) {
                        // 没有执行完成
                        allComplete = false;
                    } else {
                        // 任务已经执行完成，增加计数
                        tempCount++;
                    }
                }

                if (taskBeanList.size() > 0) {
                    // maxProgress caps the mission phase at 50 points. Four missions give 20, so
                    // each change in the finished count adds 5; twenty missions give 50, so each
                    // change adds 2.5.
                    float maxProgress = Math.min(50.0F, taskBeanList.size() * 5);

                    // A change in the finished count adds exactly one share, even if several
                    // missions finished within the same second, and it resets the creep counter.
                    if (syncHelper.pendingCount != tempCount) {
                        syncHelper.pendingCount = tempCount;
                        syncHelper.updateProgress(progressListener, maxProgress / taskBeanList.size() + syncHelper.progress, true);
                        syncHelper.progressCounter = 0;
                    } else {
                        // While nothing finishes, the counter adds 1, 2 and so on to the stored
                        // progress for display only, stopping before one full share. With a share
                        // of 5 and progress 30 the listener sees 31 to 34 while progress stays 30,
                        // so the next forced step still starts from 30.
                        if (syncHelper.progressCounter > 0 && syncHelper.progressCounter < maxProgress / taskBeanList.size()) {
                            syncHelper.updateProgress(progressListener, syncHelper.progress + syncHelper.progressCounter, false);
                        }
                        syncHelper.progressCounter++;
                    }
                }

                if (allComplete) {
                    break;
                }

                try {
                    Thread.sleep(1000);
                } catch (Exception e) {}
            }

            // taskCounter becomes the fail count: every mission that ended in neither 3 nor 5,
            // which with SyncTask means status 4.
            taskCounter = 0;
            for (SyncMission mission : taskBeanList) {
                if (mission.getStatus() != 3
                    && mission.getStatus() != 5
                ) {
                   // 同步失败
                    taskCounter++;
                }
            }

            boolean hasNewLedger = false;
            boolean hasNewTrans = false;
            boolean hasNewAccount = false;
            boolean hasNewBudget = false;
            boolean hasNewCategory = false;
            // newZipFileIds collects every zip uploaded in this run so they can be removed if the
            // config upload fails; oldZipFileIds collects the zips they replace, which are removed
            // only after the new config is stored.
            ArrayList<String> newZipFileIds = new ArrayList<>();
            ArrayList<String> oldZipFileIds = new ArrayList<>();

            // Rebuilt pack lists per type; the config's list for a type is replaced only when at
            // least one mission of that type exists.
            ArrayList<RemoteTaskPack> newLedger = new ArrayList<>();
            ArrayList<RemoteTaskPack> newTrans = new ArrayList<>();
            ArrayList<RemoteTaskPack> newAccount = new ArrayList<>();
            ArrayList<RemoteTaskPack> newBudget = new ArrayList<>();
            ArrayList<RemoteTaskPack> newCategory = new ArrayList<>();

            for (SyncMission mission : taskBeanList) {

                RemoteTaskPack pack = mission.getRemoteTaskPack();
                String newZipDriveId = mission.getNewZipDriveId();
                String newPicZipDriveId = mission.getNewPicZipDriveId();
                int type = mission.getType();



                if (!TextUtils.isEmpty(newZipDriveId)) {
                    // 临时保存的云id ，用于崩溃和异常的情况下删除
                    newZipFileIds.add(newZipDriveId);
                }

                if (!TextUtils.isEmpty(newPicZipDriveId)) {
                    newZipFileIds.add(newPicZipDriveId);
                }

                // Any mission of a type, skipped ones included, marks that type's pack list for
                // replacement. This is why skipped and failed missions still re-add their pack
                // further down.
                switch (type) {
                    case 1:
                        hasNewLedger = true;
                        break;

                    case 2:
                        hasNewTrans = true;
                        break;

                    case 3:
                        hasNewBudget = true;
                        break;

                    case 4:
                        hasNewAccount = true;
                        break;
                    case 5:
                        hasNewCategory = true;
                        break;
                    default:
                        break;
                }

                // Only successful missions change their pack; the result JSON holds the merged
                // item list that processMission serialized.
                if (mission.getStatus() == 3) {

                    String resultTaskBeanList = mission.getResultTaskBeanList();//获取pack中的全部数据

                    Gson gson = createGson();
                    ArrayList<SyncExchangeInfo> newTaskList = new ArrayList<>();
                    // The result is parsed back into entities only to reduce them to create and
                    // update times for the pack's task info list.
                    if (!TextUtils.isEmpty(resultTaskBeanList)) {
                        switch (type) {
                            case 1:
                                ArrayList<Ledger> ledgerList =
                                        gson.fromJson(resultTaskBeanList, new TypeToken<ArrayList<Ledger>>() {
                                        }.getType());
                                for (int i = 0; i < ledgerList.size(); i++) {
                                    Ledger ledgerBean = ledgerList.get(i);
                                    SyncExchangeInfo syncExchangeInfo = new SyncExchangeInfo();
                                    syncExchangeInfo.setCreateTime(ledgerBean.getCreateTime());
                                    syncExchangeInfo.setUpdateTime(ledgerBean.getUpdateTime());
                                    syncExchangeInfo.setStatus(0);//账本现在还没有状态
                                    newTaskList.add(syncExchangeInfo);
                                }
                                break;

                            case 2:
                                ArrayList<Trans> transList =
                                        gson.fromJson(resultTaskBeanList, new TypeToken<ArrayList<Trans>>() {
                                        }.getType());
                                for (int i = 0; i < transList.size(); i++) {
                                    Trans transBean = transList.get(i);
                                    SyncExchangeInfo syncExchangeInfo = new SyncExchangeInfo();
                                    syncExchangeInfo.setCreateTime(transBean.getCreateTime());
                                    syncExchangeInfo.setUpdateTime(transBean.getUpdateTime());
                                    syncExchangeInfo.setStatus(transBean.getStatus());
                                    newTaskList.add(syncExchangeInfo);
                                }
                                break;

                            case 3:
                                ArrayList<Budget> budgetList =
                                        gson.fromJson(resultTaskBeanList, new TypeToken<ArrayList<Budget>>() {
                                        }.getType());
                                for (int i = 0; i < budgetList.size(); i++) {
                                    Budget budgetBean = budgetList.get(i);
                                    SyncExchangeInfo syncExchangeInfo = new SyncExchangeInfo();
                                    syncExchangeInfo.setCreateTime(budgetBean.getCreateTime());
                                    syncExchangeInfo.setUpdateTime(budgetBean.getUpdateTime());
                                    syncExchangeInfo.setStatus(budgetBean.getStatus());
                                    newTaskList.add(syncExchangeInfo);
                                }
                                break;

                            case 4:
                                ArrayList<Account> accountList =
                                        gson.fromJson(resultTaskBeanList, new TypeToken<ArrayList<Account>>() {
                                        }.getType());

                                for (int i = 0; i < accountList.size(); i++) {
                                    Account accountBean = accountList.get(i);
                                    SyncExchangeInfo syncExchangeInfo = new SyncExchangeInfo();
                                    syncExchangeInfo.setCreateTime(accountBean.getCreateTime());
                                    syncExchangeInfo.setUpdateTime(accountBean.getUpdateTime());
                                    syncExchangeInfo.setStatus(accountBean.getStatus());
                                    newTaskList.add(syncExchangeInfo);
                                }

                                break;


                            case 5:
                                ArrayList<Category> categoryList =
                                        gson.fromJson(resultTaskBeanList, new TypeToken<ArrayList<Category>>() {
                                        }.getType());

                                for (int i = 0; i < categoryList.size(); i++) {
                                    Category categoryBean = categoryList.get(i);
                                    SyncExchangeInfo syncExchangeInfo = new SyncExchangeInfo();
                                    syncExchangeInfo.setCreateTime(categoryBean.getCreateTime());
                                    syncExchangeInfo.setUpdateTime(categoryBean.getUpdateTime());
                                    syncExchangeInfo.setStatus(categoryBean.getStatus());
                                    newTaskList.add(syncExchangeInfo);
                                }

                                break;

                            default:
                                break;
                        }


                    }
                    newTaskList.size();
                    // When the result holds no items, no pack is added for this mission, so that
                    // pack is left out of the rebuilt list for its type.
                    if (newTaskList.size() > 0) {

                        String zipDriveId = pack.getZipDriveId();
                        String picZipDriveId = pack.getPicZipDriveId();
                        // A pack without a zip id was created in this run, so it takes the freshly
                        // uploaded ids directly and has no old files to delete.
                        if (TextUtils.isEmpty(zipDriveId)) {
                            // 原来并不存在这个 pack zip 数据，直接替换即可
                            pack.setZipDriveId(newZipDriveId);
                            if (!TextUtils.isEmpty(newPicZipDriveId)) {
                                pack.setPicZipDriveId(newPicZipDriveId);
                            }
                            pack.setTaskInfoList(toRemoteTaskInfos(newTaskList));
                            addPackByType(pack, type,
                                    newLedger, newTrans, newBudget, newAccount, newCategory);
                        } else {
                            // An existing pack switches to the new zip only if one was uploaded,
                            // and then its old zip and picture zip are queued for deletion.
                            // Without a new zip id the pack is added back with its old ids and
                            // task list.
                            if (!TextUtils.isEmpty(newZipDriveId)) {
                                // 新生成 zip 成功保存到云
                                // 替换原来的
                                pack.setZipDriveId(newZipDriveId);
                                if (!TextUtils.isEmpty(newPicZipDriveId)) {
                                    pack.setPicZipDriveId(newPicZipDriveId);
                                }
                                pack.setTaskInfoList(toRemoteTaskInfos(newTaskList));
                                oldZipFileIds.add(zipDriveId);
                                if (!TextUtils.isEmpty(picZipDriveId)) {
                                    oldZipFileIds.add(picZipDriveId);
                                }
                            }
                            addPackByType(pack, type,
                                    newLedger, newTrans, newBudget, newAccount, newCategory);
                        }
                    }
                } else {
                    // 任务未成功或无需同步，保留原来的 pack
                    addPackByType(pack, type,
                            newLedger, newTrans, newBudget, newAccount, newCategory);
                }
            }

            // The setters run only for types that had missions, so a type with no missions keeps
            // the pack list from the downloaded config.
            if (hasNewLedger) {
                syncConfig.setLedgerPackList(newLedger);
            }
            if (hasNewTrans) {
                syncConfig.setTransPackList(newTrans);
            }


            if (hasNewBudget) {
                syncConfig.setBudgetPackList(newBudget);
            }
            if (hasNewAccount) {
                syncConfig.setAccountPackList(newAccount);
            }
            if (hasNewCategory) {
                syncConfig.setCategoryPackList(newCategory);
            }

            // The config also carries a fresh read of the full local ledger list alongside the
            // packs.
            List<Ledger> ledgerList = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllLedgerNoStatus();
            syncConfig.ledgerList = ledgerList;
            Objects.toString(ledgerList);

            // 开始上传
            File newConfigFilei = null;
            // Uploads when the fail count is below the total. With 3 missions where 1 was skipped
            // and 2 failed, 2 < 3 and the config is still uploaded; with no skipped missions, all
            // failing makes the counts equal and leads to the else branch.
            if (taskCounter < taskCount) {
                syncHelper.savingConfig = true;
                // Mode 1 animates progress toward 80 while savingConfig stays true, covering the
                // time spent on the upload.
                Runnable r = new ProgressRunnable(syncHelper, progressListener, 1);
                App.instance.executeOnWorker(r);
                // uploadSyncConfig returns null on any exception, so null here means the upload
                // failed, and one retry follows.
                newConfigFilei = uploadSyncConfig(syncConfig);
                if (newConfigFilei == null) {
                    // 重试一次
                    newConfigFilei = uploadSyncConfig(syncConfig);
                }

                if (newConfigFilei != null) {
                    Long backupTime = null;
                    try {
                        // The modified time, or the created time when it is absent, is stored as
                        // the last backup time. Any failure while parsing or saving it is ignored
                        // and does not change the sync result.
                        DateTime modifiedTime = newConfigFilei.getModifiedTime();
                        if (modifiedTime == null) {
                            modifiedTime = newConfigFilei.getCreatedTime();
                        }
                        String strTime = modifiedTime.toStringRfc3339();
                        backupTime = DateTimeUtils.parseRfc3339(strTime);// 记录上一次备份时间
                        if (backupTime != null && backupTime > 0) {
                            long lastBackupTime = backupTime.longValue();
                            App.instance.userPrefs.setLastBackupTime(lastBackupTime); // 记录上一次备份时间
                            App.instance.userPrefs.setLastBackupChecked(true);
                        }
                    } catch (Exception e) {}

                }

                // Old zips are deleted only after the new config is stored, so the stored config
                // keeps pointing at zips that exist. When the upload fails, the new zips are
                // deleted instead, since no stored config refers to them.
                if (newConfigFilei != null) {
                    // 删除已经废弃的 zip 文件
                    deleteDriveFiles(oldZipFileIds);

                } else {
                    // 上传配置文件失败，要清理本次新生成的数据
                    deleteDriveFiles(newZipFileIds);
                }
                // The temp directories are removed after every upload attempt, whether it
                // succeeded or not.
                cleanTempDirs();
                syncHelper.savingConfig = false;
            } else {
                // 本次同步全部失败， 不要更新同步文件
                syncResponse.setResultCode(1005);
                // 清理本地和云上生成的临时文件
                deleteDriveFiles(newZipFileIds);
                cleanTempDirs();
            }
        }

        // Below 89, the mode 0 animation walks progress up to 100 over about one second; from 89
        // upward it jumps straight to 100.
        if (syncHelper.progress < 89) {
            Runnable r = new ProgressRunnable(syncHelper, progressListener, 0);
            App.instance.executeOnWorker(r);
        } else {
            syncHelper.updateProgress(progressListener, 100, true);
        }

        // Waits until another thread lifts progress to at least 99, which the mode 0 animation or
        // the forced 100 above does.
        while (syncHelper.progress < 99) {
            try {
                Thread.sleep(1000);
            } catch (Exception e) {}
        }

        // With no failures a final forced 100 is sent; updateProgress ignores it when 100 has
        // already been reported.
        if (taskCounter == 0) {
            syncHelper.updateProgress(progressListener, 100, true);
        }

        // failCount is 0 when every mission succeeded or was skipped, and both counts are 0 when
        // no missions were planned.
        syncResponse.setResultCode(1001)
                .setFailCount(taskCounter)
                .setTotalCount(taskCount);
        return syncResponse;
    }

    /**
     * Types 1 to 5 map to the ledger, transaction, budget, account and category lists, in the same
     * order syncAll passes them to buildMissions; any other type adds nothing.
     */
    public static void addPackByType(RemoteTaskPack pack, int type,
                                      ArrayList<RemoteTaskPack> newLedgerPackList,
                                      ArrayList<RemoteTaskPack> newTransPackList,
                                      ArrayList<RemoteTaskPack> newBudgetPackList,
                                      ArrayList<RemoteTaskPack> newAccountPackList,
                                      ArrayList<RemoteTaskPack> newCategoryPackList) {
        createGson();
        switch (type) {
            case 1:
                newLedgerPackList.add(pack);
                break;

            case 2:
                newTransPackList.add(pack);
                break;


            case 3:
                newBudgetPackList.add(pack);
                break;

            case 4:
                newAccountPackList.add(pack);
                break;

            case 5:
                newCategoryPackList.add(pack);
                break;

            default:
                break;

        }
    }

    /**
     * Runs one mission on a worker. It downloads and unzips the pack when the pack already has a
     * cloud zip, then merges cloud and local items keyed by create time and writes cloud items
     * that are newer or missing locally to the database. It serializes the merged list as the
     * mission's result, then zips and uploads it as a new file. The new zip ids are stored on the
     * mission, not in the pack, so syncAll decides whether to adopt or delete them. Any exception
     * thrown here makes SyncTask mark the mission 4.
     */
    public static void processMission(SyncHelper syncHelper,
                                       SyncMission mission,
                                       List<Ledger> localAllLedgerNoStatus,
                                       List<Trans> localAllTransNoStatus,
                                       List<Budget> localAllBudgetNoStatus,
                                       List<Account> localAllAccountNoStatus,
                                       List<Category> localAllCategoryNoStatus) throws IOException {

        // Cloud items of this pack keyed by create time; the map stays empty for a pack that has
        // no zip yet.
        HashMap<Long, Object> cloudTaskMap = new HashMap<>();

        RemoteTaskPack remoteTaskPack = mission.getRemoteTaskPack();
        String zipDriveId = remoteTaskPack.getZipDriveId();
        String picZipDriveId = remoteTaskPack.getPicZipDriveId();
        if (!TextUtils.isEmpty(zipDriveId)) {
            // Both paths are checked against the download root because the pack id comes from the
            // cloud config; an id that resolves outside the root stops the mission with an
            // IOException.
            java.io.File fileDownloadRoot = getSyncDir("download");
            java.io.File downloadTempZip =
                    new java.io.File(fileDownloadRoot, "temp_" + remoteTaskPack.getPackId());
            java.io.File destDirPack =
                    new java.io.File(fileDownloadRoot, remoteTaskPack.getPackId());
            requireWithin(fileDownloadRoot, downloadTempZip);
            requireWithin(fileDownloadRoot, destDirPack);
            if (!destDirPack.exists()) {
                destDirPack.mkdirs();
            }

            // The zip is unpacked into a folder named after the pack id, which is where
            // taskPack.json is read from below.
            downloadDriveFile(downloadTempZip, zipDriveId);
            downloadTempZip.length();
            AdManager.unzip(downloadTempZip, destDirPack);

            try {
                // The picture zip is unpacked into the download root itself, where the logo and
                // note image lookups below search by file name. Failures here are recorded but do
                // not fail the mission.
                if (!TextUtils.isEmpty(picZipDriveId)) {
                    java.io.File downloadPicTempZip =
                            new java.io.File(fileDownloadRoot, "temp_" + remoteTaskPack.getPicPackId());
                    requireWithin(fileDownloadRoot, downloadPicTempZip);
                    downloadDriveFile(downloadPicTempZip, picZipDriveId);
                    downloadPicTempZip.length();
                    AdManager.unzip(downloadPicTempZip, fileDownloadRoot);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            java.io.File taskPackFile = new java.io.File(destDirPack, "taskPack.json");
            String taskPackContent = null;
            // A missing or unreadable taskPack.json leaves the content null. Gson then returns
            // null, and the type branch below throws, which fails the mission.
            if (taskPackFile.exists()) {
                try (FileInputStream inputStream1 = new FileInputStream(taskPackFile)) {
                    taskPackContent = AdManager.readText(inputStream1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            int type = mission.getType();
            switch (type) {
                case 1:
                    Gson gson = createGson();
                    ArrayList<Ledger> ledgerList = gson.fromJson(taskPackContent, new TypeToken<ArrayList<Ledger>>() {
                    }.getType());

                    // For every type, a null or empty list throws, so a pack that decodes to zero
                    // items fails its mission.
                    if (ledgerList != null && ledgerList.size() > 0) {
                        for (Ledger ledgerBean : ledgerList) {
                            // A ledger's logo is moved from the download root to its recorded path
                            // only when that path lies under the app's data directory, a file with
                            // that name was unpacked, and nothing exists at the path yet, so
                            // existing local images are not overwritten.
                            cloudTaskMap.put(ledgerBean.getCreateTime(), ledgerBean);
                            try {
                                String logo = ledgerBean.getLogo();
                                if (!TextUtils.isEmpty(logo)) {
                                    Uri uri = Uri.parse(logo);
                                    java.io.File logoFileImg = new java.io.File(uri.getPath());
                                    java.io.File temp = new java.io.File(fileDownloadRoot, logoFileImg.getName());
                                    if (isWithin(App.instance.getFilesDir().getParentFile(), logoFileImg)
                                            && temp.exists() && !logoFileImg.exists()) {
                                        temp.renameTo(logoFileImg);
                                    }
                                }
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }

                        }
                    } else {
                        // 这里有多种异常
                        throw new RuntimeException("download pack fail " + type);
                    }
                    break;
                case 2:
                    gson = createGson();
                    ArrayList<Trans> transList = gson.fromJson(taskPackContent, new TypeToken<ArrayList<Trans>>() {
                    }.getType());

                    if (transList != null && transList.size() > 0) {
                        for (Trans transBean : transList) {
                            cloudTaskMap.put(transBean.getCreateTime(), transBean);
                            try {
                                // Transactions with status -1 are skipped for image restore; the
                                // others follow the same rules as ledger logos.
                                if (transBean.getStatus() != -1) {
                                    String noteImg = transBean.getNoteImg();
                                    if (!TextUtils.isEmpty(noteImg)) {
                                        Uri uri = Uri.parse(noteImg);
                                        java.io.File noteFileImg = new java.io.File(uri.getPath());
                                        java.io.File temp = new java.io.File(fileDownloadRoot, noteFileImg.getName());
                                        if (isWithin(App.instance.getFilesDir().getParentFile(), noteFileImg)
                                                && temp.exists() && !noteFileImg.exists()) {
                                            temp.renameTo(noteFileImg);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }

                        }
                    } else {
                        // 这里有多种异常
                        throw new RuntimeException("download pack fail " + type);
                    }
                    break;
                case 3:
                    gson = createGson();
                    ArrayList<Budget> budgetList = gson.fromJson(taskPackContent, new TypeToken<ArrayList<Budget>>() {
                    }.getType());

                    if (budgetList != null && budgetList.size() > 0) {
                        for (Budget budgetBean : budgetList) {
                            cloudTaskMap.put(budgetBean.getCreateTime(), budgetBean);
                        }
                    } else {
                        // 这里有多种异常
                        throw new RuntimeException("download pack fail " + type);
                    }
                    break;
                case 4:
                    gson = createGson();
                    ArrayList<Account> accountList = gson.fromJson(taskPackContent, new TypeToken<ArrayList<Account>>() {
                    }.getType());

                    if (accountList != null && accountList.size() > 0) {
                        for (Account accountBean : accountList) {
                            cloudTaskMap.put(accountBean.getCreateTime(), accountBean);
                        }
                    } else {
                        // 这里有多种异常
                        throw new RuntimeException("download pack fail " + type);
                    }
                    break;

                case 5:
                    gson = createGson();
                    ArrayList<Category> categoryList = gson.fromJson(taskPackContent, new TypeToken<ArrayList<Category>>() {
                    }.getType());

                    if (categoryList != null && categoryList.size() > 0) {
                        for (Category categoryBean : categoryList) {
                            cloudTaskMap.put(categoryBean.getCreateTime(), categoryBean);
                        }
                    } else {
                        // 这里有多种异常
                        throw new RuntimeException("download pack fail " + type);
                    }
                    break;

                default:
                    // Unknown types throw, so a downloaded pack can only be merged for types 1 to
                    // 5.
                    throw new RuntimeException("download pack fail " + type);
            }


        }



        // buildMissions creates relates only for cloud items that have no local row or whose
        // update time differs from the local one; each relate decides here which side wins.
        List<TaskRelate> taskRelateList = mission.getTaskRelateList();

        int type = mission.getType();
        HashMap<Long, Object> nextSyncTaskMap = new HashMap<>();
        if (taskRelateList != null && taskRelateList.size() > 0) {
            boolean changed = false;
            // 不是第一次同步
            for (TaskRelate taskRelate : taskRelateList) {
                RemoteTaskInfo remoteTaskInfo = taskRelate.getRemoteTaskInfo();
                SyncExchangeInfo syncExchangeInfo = taskRelate.getTaskBean();
                // No local row: the cloud item is kept and written to the database, but only if it
                // was actually found in the downloaded pack.
                if (syncExchangeInfo == null) {
                    // 该任务在本地未同步 ，直接添加到 db
                    long taskId = remoteTaskInfo.getTaskId();
                    Object taskBean = cloudTaskMap.get(taskId);
                    if (taskBean != null) {
                        nextSyncTaskMap.put(taskId, taskBean);
                        saveItemToDb(type, taskBean);
                    }
                } else {
                    // Cloud newer: the cloud object is kept and written to the database. Its key
                    // is set even when the pack did not contain the item.
                    if (remoteTaskInfo.getUpdateTime() > syncExchangeInfo.getUpdateTime()) {
                        // 本地更旧，替换
                        long taskId = remoteTaskInfo.getTaskId();
                        Object taskBean = cloudTaskMap.get(taskId);
                        nextSyncTaskMap.put(taskId, taskBean);
                        if (taskBean != null) {
                            saveItemToDb(type, taskBean);
                        }
                    } else if (remoteTaskInfo.getUpdateTime() < syncExchangeInfo.getUpdateTime()) {
                        // 云更旧，本地不做替换，要保存到新的配置里面
                        nextSyncTaskMap.put(syncExchangeInfo.getCreateTime(), syncExchangeInfo);
                        changed = true;// 标记更新 nextSyncTaskMap 了
                    }
                }
            }

            // 本地更新了的数据 ，要替换掉原来的 SyncExchangeInfo 对象
            if (changed && nextSyncTaskMap.size() > 0) {
                // Each placeholder is replaced by the local entity with the same create time.
                // Calling put on an existing key while iterating the entry set is allowed because
                // it does not change the map's structure. A placeholder with no matching local row
                // stays a SyncExchangeInfo and is serialized as one.
                int infoType = mission.getType();
                for (Map.Entry<Long, Object> entry : nextSyncTaskMap.entrySet()) {
                    Object value = entry.getValue();
                    if (value instanceof SyncExchangeInfo) {
                        // 本对象是未同步的，要去本地找，找到用本地的替换
                        SyncExchangeInfo syncExchangeInfo = (SyncExchangeInfo)value;
                        switch (infoType) {
                            case 1:
                                for (int i = 0; i < localAllLedgerNoStatus.size(); i++) {
                                    Ledger ledger = localAllLedgerNoStatus.get(i);
                                    if (ledger.getCreateTime() == syncExchangeInfo.getCreateTime()) {
                                        nextSyncTaskMap.put(ledger.getCreateTime(), ledger);
                                        break;
                                    }
                                }

                                break;
                            case 2:
                                for (int i = 0; i < localAllTransNoStatus.size(); i++) {
                                    Trans trans = localAllTransNoStatus.get(i);
                                    if (trans.getCreateTime() == syncExchangeInfo.getCreateTime()) {
                                        nextSyncTaskMap.put(trans.getCreateTime(), trans);
                                        break;
                                    }
                                }

                                break;
                            case 3:
                                for (int i = 0; i < localAllBudgetNoStatus.size(); i++) {
                                    Budget budget = localAllBudgetNoStatus.get(i);
                                    if (budget.getCreateTime() == syncExchangeInfo.getCreateTime()) {
                                        nextSyncTaskMap.put(budget.getCreateTime(), budget);
                                        break;
                                    }
                                }

                                break;
                            case 4:
                                for (int i = 0; i < localAllAccountNoStatus.size(); i++) {
                                    Account account = localAllAccountNoStatus.get(i);
                                    if (account.getCreateTime() == syncExchangeInfo.getCreateTime()) {
                                        nextSyncTaskMap.put(account.getCreateTime(), account);
                                        break;
                                    }
                                }

                                break;

                            case 5:
                                for (int i = 0; i < localAllCategoryNoStatus.size(); i++) {
                                    Category category = localAllCategoryNoStatus.get(i);
                                    if (category.getCreateTime() == syncExchangeInfo.getCreateTime()) {
                                        nextSyncTaskMap.put(category.getCreateTime(), category);
                                        break;
                                    }
                                }

                                break;

                            default:
                                break;

                        }
                    }
                }
            }

        }

        // Local-only items chosen by buildMissions are looked up by create time in the local lists
        // and added; an item with no local match is left out.
        List<SyncExchangeInfo> newTaskList1 = mission.getNewTaskList();
        int pickType = mission.getType();
        if (newTaskList1 != null && newTaskList1.size() > 0) {
            newTaskList1.size();
            // 本地新增的任务
            switch (pickType) {

                case 1:
                    // 本地新增，才放到 nextSyncTaskMap
                    for (int index = 0; index < newTaskList1.size(); index++) {
                        SyncExchangeInfo syncExchangeInfo = newTaskList1.get(index);
                        for (int i = 0; i < localAllLedgerNoStatus.size(); i++) {
                            Ledger ledger = localAllLedgerNoStatus.get(i);
                            if (ledger.getCreateTime() == syncExchangeInfo.getCreateTime()) {
                                nextSyncTaskMap.put(syncExchangeInfo.getCreateTime(), ledger);
                                break;
                            }
                        }
                    }
                    break;
                case 2:
                    // 本地新增，才放到 nextSyncTaskMap
                    for (int index = 0; index < newTaskList1.size(); index++) {
                        SyncExchangeInfo syncExchangeInfo = newTaskList1.get(index);
                        for (int i = 0; i < localAllTransNoStatus.size(); i++) {
                            Trans trans = localAllTransNoStatus.get(i);
                            if (trans.getCreateTime() == syncExchangeInfo.getCreateTime()) {
                                nextSyncTaskMap.put(syncExchangeInfo.getCreateTime(), trans);
                                break;
                            }
                        }
                    }
                    break;
                case 3:
                    // 本地新增，才放到 nextSyncTaskMap
                    for (int index = 0; index < newTaskList1.size(); index++) {
                        SyncExchangeInfo syncExchangeInfo = newTaskList1.get(index);
                        for (int i = 0; i < localAllBudgetNoStatus.size(); i++) {
                            Budget budget = localAllBudgetNoStatus.get(i);
                            if (budget.getCreateTime() == syncExchangeInfo.getCreateTime()) {
                                nextSyncTaskMap.put(syncExchangeInfo.getCreateTime(), budget);
                                break;
                            }
                        }
                    }
                    break;
                case 4:
                    // 本地新增，才放到 nextSyncTaskMap
                    for (int index = 0; index < newTaskList1.size(); index++) {
                        SyncExchangeInfo syncExchangeInfo = newTaskList1.get(index);
                        for (int i = 0; i < localAllAccountNoStatus.size(); i++) {
                            Account account = localAllAccountNoStatus.get(i);
                            if (account.getCreateTime() == syncExchangeInfo.getCreateTime()) {
                                nextSyncTaskMap.put(syncExchangeInfo.getCreateTime(), account);
                                break;
                            }
                        }
                    }
                    break;

                case 5:
                    // 本地新增，才放到 nextSyncTaskMap
                    for (int index = 0; index < newTaskList1.size(); index++) {
                        SyncExchangeInfo syncExchangeInfo = newTaskList1.get(index);
                        for (int i = 0; i < localAllCategoryNoStatus.size(); i++) {
                            Category category = localAllCategoryNoStatus.get(i);
                            if (category.getCreateTime() == syncExchangeInfo.getCreateTime()) {
                                nextSyncTaskMap.put(syncExchangeInfo.getCreateTime(), category);
                                break;
                            }
                        }
                    }
                    break;

            }
        }

        // Cloud items that were not decided above are carried over unchanged, so the new pack
        // keeps an entry for every item of the old one.
        for (Long taskCreateTime : cloudTaskMap.keySet()) {
            if (!nextSyncTaskMap.containsKey(taskCreateTime)) {
                nextSyncTaskMap.put(taskCreateTime, cloudTaskMap.get(taskCreateTime));
            }
        }

        // HashMap.values() is never null, so strValue is set for types 1 to 5. The order of items
        // in the JSON follows the map, not the original pack.
        Collection<Object> values = nextSyncTaskMap.values();
        int type2 = mission.getType();
        Gson gson = createGson();
        String strValue = "";
        if (values != null) {
            values.size();// 要更新的数据量
            switch (type2) {
                case 1:
                    strValue = gson.toJson(values, new TypeToken<ArrayList<Ledger>>(){}.getType());
                    break;

                case 2:
                    strValue = gson.toJson(values, new TypeToken<ArrayList<Trans>>(){}.getType());
                    break;

                case 3:
                    strValue = gson.toJson(values, new TypeToken<ArrayList<Budget>>(){}.getType());
                    break;

                case 4:
                    strValue = gson.toJson(values, new TypeToken<ArrayList<Account>>(){}.getType());
                    break;

                case 5:
                    strValue = gson.toJson(values, new TypeToken<ArrayList<Category>>(){}.getType());
                    break;
                default:
                    break;
            }
        }

        mission.setResultTaskBeanList(strValue);



        String resultTaskBeanList = mission.getResultTaskBeanList();
        RemoteTaskPack remoteTaskPack1 = mission.getRemoteTaskPack();
        // Staging layout under the upload root: temp_<packId> holds taskPack.json,
        // temp_<picPackId> holds copied images, and the zips named <packId> and <picPackId> sit
        // beside them. Every path is checked to stay inside the root.
        java.io.File fileUploadRoot = getSyncDir("upload");
        String zipPostPath = "temp_" + remoteTaskPack1.getPackId();
        java.io.File postAddZipDir = new java.io.File(fileUploadRoot, zipPostPath);
        requireWithin(fileUploadRoot, postAddZipDir);
        if (!postAddZipDir.exists()) {
            postAddZipDir.mkdirs();
        }

        String zipPicPostPath = "temp_" + remoteTaskPack1.getPicPackId();
        java.io.File postPicAddZipDir = new java.io.File(fileUploadRoot, zipPicPostPath);
        requireWithin(fileUploadRoot, postPicAddZipDir);
        if (!postPicAddZipDir.exists()) {
            postPicAddZipDir.mkdirs();
        }

        // Gson writes an empty collection as [], so for types 1 to 5 an upload happens even when
        // the merged list is empty.
        if (!TextUtils.isEmpty(resultTaskBeanList)) {
            java.io.File taskZipJsonFile = new java.io.File(postAddZipDir, "taskPack.json");
            AdManager.writeText(taskZipJsonFile, resultTaskBeanList);

            java.io.File newZipFile = new java.io.File(fileUploadRoot, remoteTaskPack1.getPackId());
            requireWithin(fileUploadRoot, newZipFile);
            if (!newZipFile.exists()) {
                newZipFile.createNewFile();
            }

            // A failed zip throws, failing the mission before anything is uploaded.
            boolean zip = AdManager.zipFolder(postAddZipDir, newZipFile);
            if (!zip) {
                throw new RuntimeException("zipFolder fail");
            }

            newZipFile.length();
            // Uploaded as a new Drive file instead of replacing the old zip; syncAll later deletes
            // whichever set loses.
            File newZipFileResult = createDriveFile(newZipFile, "application/zip");

            // 保存到临时变量，已解决上传配置文件失败
            // 方便清理垃圾
            mission.setNewZipDriveId(newZipFileResult.getId());

            java.io.File newPicZipFile = new java.io.File(fileUploadRoot, remoteTaskPack1.getPicPackId());
            requireWithin(fileUploadRoot, newPicZipFile);
            if (!newPicZipFile.exists()) {
                newPicZipFile.createNewFile();
            }

            boolean copyNoteImgSuccess = false;

            try {
                // Only transaction missions can have images. The picture zip is built and uploaded
                // only when at least one image was copied, and a failure here leaves the mission
                // successful without a new picture id.
                copyNoteImgSuccess = copyNoteImages(postPicAddZipDir, mission, values);
                if (copyNoteImgSuccess) {
                    AdManager.zipFolder(postPicAddZipDir, newPicZipFile);
                    newPicZipFile.length();

                    File newPicZipFileResult = createDriveFile(newPicZipFile, "application/zip");
                    // 保存到临时变量，已解决上传配置文件失败
                    // 方便清理垃圾
                    mission.setNewPicZipDriveId(newPicZipFileResult.getId());
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

    }

    /**
     * Writes one cloud item into the local database with insert-or-replace and waits on the
     * calling worker until the write completes. The object must match the type, 1 Ledger through 5
     * Category; a mismatch or an unknown type writes nothing.
     */
    public static void saveItemToDb(int type, Object taskBean) {

        switch (type) {

            case 1:
                if (taskBean instanceof Ledger) {
                    Ledger ledgerBean = (Ledger) taskBean;
                    Ledger ledgerResult = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getLedgerById(ledgerBean.getCreateTime());

                    // A ledger keeps priority 0 when the stored ledger with the same create time
                    // has 0 or when none exists; any other stored value is written as 1, so a
                    // stored priority of 2 comes back as 1.
                    if (ledgerResult != null) {
                        if (ledgerResult.getPriority() == 0) {
                            ledgerBean.setPriority(0);
                        } else {
                            ledgerBean.setPriority(1);
                        }
                    } else {
                        ledgerBean.setPriority(0);
                    }

                    ledgerBean.getName();
                    ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceLedger(ledgerBean).blockingAwait();
                }
                break;
            case 2:
                if (taskBean instanceof Trans) {
                    Trans transBean = (Trans) taskBean;
                    // A zero create time is replaced by the current time before the insert, and
                    // create time is the key the sync matches items by.
                    if (transBean.getCreateTime() == 0) {
                        transBean.setCreateTime(System.currentTimeMillis());
                    }
                    ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceTrans(transBean).blockingAwait();
                }

                break;

            case 3:

                if (taskBean instanceof Budget) {
                    Budget budgetBean = (Budget) taskBean;
                    if (budgetBean.getCreateTime() == 0) {
                        budgetBean.setCreateTime(System.currentTimeMillis());
                    }

                    ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceBudget(budgetBean).blockingAwait();
                }

                break;

            case 4:

                if (taskBean instanceof Account) {
                    Account accountBean = (Account) taskBean;

                    if (accountBean.getCreateTime() == 0) {
                        accountBean.setCreateTime(System.currentTimeMillis());
                    }

                    ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceAccount(accountBean).blockingAwait();
                }

                break;

            case 5:

                if (taskBean instanceof Category) {
                    Category categoryBean = (Category) taskBean;

                    if (categoryBean.getCreateTime() == 0) {
                        categoryBean.setCreateTime(System.currentTimeMillis());
                    }

                    ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceCategory(categoryBean).blockingAwait();

                }

                break;
            default:
                break;

        }
    }

    /**
     * Copies the note image of each merged transaction into tempDir and reports whether any copy
     * ran without throwing. Other types and empty input return false, and a failure on one item is
     * recorded and skipped.
     */
    public static boolean copyNoteImages(java.io.File tempDir, SyncMission mission, Collection<Object> values) {

        createGson();
        int type = mission.getType();
        boolean hasImgs = false;
        if (values != null && values.size() > 0) {
            switch (type) {
                case 2:
                    Iterator<Object> iterator = values.iterator();
                    while (iterator.hasNext()) {
                        Object object = iterator.next();
                        if (object instanceof Trans) {
                            Trans trans = (Trans)object;
                            try {
                                if (trans.getStatus() != -1) {
                                    String noteImg = trans.getNoteImg();
                                    if (!TextUtils.isEmpty(noteImg)) {
                                        Uri uri = Uri.parse(noteImg);
                                        String path = uri.getPath();
                                        AdManager.copyFile(path, tempDir.getPath());
                                        hasImgs = true;
                                    }
                                }
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }

                        }
                    }

                    break;
                default:
                    break;
            }
        }

        return hasImgs;
    }



    /**
     * Plans the missions for one entity type and appends them to missions. With no config id,
     * every local item goes into new packs of at most maxCount items. Otherwise each cloud pack
     * gets a mission, active when any of its items differ from local rows and status 5 when none
     * do. Local items unknown to the cloud first fill the highest-numbered pack, then spill into
     * new packs.
     */
    public static void buildMissions(String configId, ArrayList<SyncMission> missions,
                                     List<RemoteTaskPack> remotePackList, ArrayList<SyncExchangeInfo> taskBeanList, int type
                                     , int maxCount) {
        // 本地 任务

        if (TextUtils.isEmpty(configId)) {
            // 第一次同步
            ArrayList<SyncExchangeInfo> newTaskList = new ArrayList<>();
            // Worked example: 5 ledgers with maxCount 2 make packs with index 1, 2 and 3 holding
            // 2, 2 and 1 items.
            int index = 1;

            for (SyncExchangeInfo taskBean : taskBeanList) {

                // The size check runs before each add, so a batch is closed only when one more
                // item arrives, and the last batch, full or not, is closed after the loop.
                if (newTaskList.size() >= maxCount) {
                    SyncMission syncMission = createNewMission(newTaskList, index, type);
                    missions.add(syncMission);
                    index++;
                    newTaskList = new ArrayList<>();
                    // 创建新的 mission 清空计数器
                }
                newTaskList.add(taskBean);
            }

            if (newTaskList.size() > 0) {
                // 对于最后还没有添加到列表中的 成功任务也需要添加
                SyncMission syncMission = createNewMission(newTaskList, index, type);
                missions.add(syncMission);
            }
        } else {
            // 非第一次同步
            ArrayList<SyncExchangeInfo> newTaskList = new ArrayList<>();
            // index stays -1 when the config lists no packs, and the first new pack built below
            // then carries that index.
            int index = -1;
            int itemCount = 0;
            ArrayList<RemoteTaskInfo> remoteTaskInfos = new ArrayList<>();
            SyncMission mission = null;
            RemoteTaskPack targetRemoteTaskPack = null;

            if (remotePackList != null && remotePackList.size() > 0) {

                // 看看本地任务是否有 云备份中同名不同更新时间的任务
                for (RemoteTaskPack remoteTaskPack : remotePackList) {
                    List<RemoteTaskInfo> taskInfoList = remoteTaskPack.getTaskInfoList();
                    // A pack with no task info list is skipped entirely: it gets no mission, and
                    // its items are not counted as known to the cloud.
                    if (taskInfoList == null) {
                        continue;
                    }

                    remoteTaskInfos.addAll(taskInfoList);

                    ArrayList<TaskRelate> taskRelateList = new ArrayList<>();

                    boolean needDownload = false;
                    for (RemoteTaskInfo taskInfo : taskInfoList) {

                        long taskId = taskInfo.getTaskId();
                        SyncExchangeInfo task = null;
                        // Cloud task ids are matched against local create times by a linear
                        // search.
                        for (SyncExchangeInfo taskBean : taskBeanList) {

                            if (taskId == taskBean.getCreateTime()) {
                                task = taskBean;
                                break;
                            }
                        }

                        // Only items missing locally or having a different update time become
                        // relates; identical items need no work.
                        if ((task == null) || (taskInfo.getUpdateTime() != task.getUpdateTime())) {
                            // updatetime 不一致
                            TaskRelate taskRelate = new TaskRelate(taskInfo, task);
                            taskRelateList.add(taskRelate);
                            // needDownload is reassigned for each differing item, so the last such
                            // item in the pack decides the flag.
                            if (task != null && task.getUpdateTime() >= taskInfo.getUpdateTime()) {
                                // 云上的更旧， 本地没必要下载 更新
                                needDownload = false;
                            } else {
                                // 云更新 ，本地更旧，要从云下载更新
                                needDownload = true;

                            }

                        }
                    }

                    SyncMission packMission;
                    // A pack with no differences gets status 5, so syncAll does not run it unless
                    // a later fill resets its status; it still passes through syncAll and is
                    // re-added to the rebuilt list.
                    if (taskRelateList.size() > 0) {
                        // needDownload 标记 这个 pack 内的任务本地有没有更旧的任务， 需要下载后更新
                        packMission = new SyncMission();
                        packMission.setNeedDownload(needDownload);
                        packMission.setRemoteTaskPack(remoteTaskPack);
                        packMission.setTaskRelateList(taskRelateList);
                        packMission.setType(type);
                        missions.add(packMission);
                    } else {
                        // 本次同步不变更这个 pack 里面的数据
                        packMission = new SyncMission();
                        packMission.setNeedDownload(false);
                        packMission.setRemoteTaskPack(remoteTaskPack);
                        packMission.setStatus(5);
                        packMission.setType(type);
                        missions.add(packMission);
                    }

                    // 只记录序号最大的 pack
                    if (targetRemoteTaskPack != null && index >= parsePackIndex(remoteTaskPack)) {
                        continue;
                    }

                    index = parsePackIndex(remoteTaskPack);
                    mission = packMission;
                    targetRemoteTaskPack = remoteTaskPack;
                }
            }

            remoteTaskInfos.size();// 打断点用
            // 走到这里应该是已经把全部 pack 文件扫描了一遍

            ArrayList<SyncExchangeInfo> localMisionBeanList = new ArrayList<>();
            // Local items whose create time matches no cloud task id are new to the cloud.
            if (remoteTaskInfos.size() > 0) {
                // 从远程拿到的全部任务， 匹配本地上的某个任务有没有 远程的同名任务信息

                for (SyncExchangeInfo localMisionBean : taskBeanList) {
                    boolean find = false;
                    for (RemoteTaskInfo remoteTaskInfo : remoteTaskInfos) {
                        if (localMisionBean.getCreateTime() == remoteTaskInfo.getTaskId()) {
                            // 存在
                            find = true;
                            localMisionBean.getCreateTime();
                        }
                    }


                    if (!find) {
                        // 本地有而远程没有的项目
                        localMisionBeanList.add(localMisionBean);
                    }
                }
            } else {
                // 云上没有任何数据
                // 本地任务全部添加到增量里面
                localMisionBeanList.addAll(taskBeanList);
            }

            localMisionBeanList.size();

            // 上次的包的多余空间先给新任务用
            if (targetRemoteTaskPack != null) {
                // itemCount starts at the target pack's current size, so with maxCount 50 a target
                // holding 48 items takes two more.
                itemCount = targetRemoteTaskPack.getTaskInfoList().size();
            } else {
                itemCount = 0;
            }

            for (SyncExchangeInfo syncExchangeInfo : localMisionBeanList) {
                // The target is already full and nothing has been collected yet, so filling moves
                // on to a fresh pack with the next index.
                if (itemCount >= maxCount && newTaskList.size() == 0) {
                    // 上次的包已满，新任务放入新包
                    itemCount = 0;
                    targetRemoteTaskPack = null;
                    index++;
                }
                // 包已满，把已收集的任务放入 mission
                if (itemCount >= maxCount && newTaskList.size() > 0) {

                    // Worked example, maxCount 50, target index 3 holding 48 items, 5 new items:
                    // two are collected and itemCount reaches 50. The third item triggers a flush
                    // of those two into the target's mission, and index becomes 4. The last three
                    // items then form a new pack with index 4 after the loop.
                    if (targetRemoteTaskPack == null) {
                        newTaskList.size();
                        SyncMission syncMission = createNewMission(newTaskList, index, type);
                        syncMission.setNewTaskList(newTaskList);
                        missions.add(syncMission);
                    } else {
                        if (mission == null) {
                            // 原来没设置 mission
                            mission = new SyncMission();
                            mission.setRemoteTaskPack(targetRemoteTaskPack);
                            mission.setType(type);
                            missions.add(mission);
                        }
                        // Status 0 makes a pack that was marked 5 as unchanged run, so that the
                        // new items are merged into it.
                        mission.setStatus(0);
                        mission.setNewTaskList(newTaskList);
                    }

                    // After a flush the target is cleared, so every later batch goes into a newly
                    // created pack.
                    newTaskList = new ArrayList<>();
                    itemCount = 0;
                    targetRemoteTaskPack = null;
                    index++;
                }
                newTaskList.add(syncExchangeInfo);
                itemCount++;
            }

            newTaskList.size();
            if (newTaskList.size() > 0) {
                // 对于最后还没有添加到列表中的 成功任务也需要添加
                if (targetRemoteTaskPack == null) {
                    SyncMission syncMission = createNewMission(newTaskList, index, type);
                    syncMission.setNewTaskList(newTaskList);
                    missions.add(syncMission);
                } else {
                    if (mission == null) {
                        // 原来没设置 mission
                        mission = new SyncMission();
                        mission.setRemoteTaskPack(targetRemoteTaskPack);
                        mission.setType(type);
                        missions.add(mission);
                    }
                    mission.setStatus(0);
                    mission.setNewTaskList(newTaskList);
                }

            }

            missions.size();// 断点打印用

        }

    }

    // 包名最后一个 _ 之后的数字是包的序号
    public static int parsePackIndex(RemoteTaskPack remoteTaskPack) {
        int pageIndex = 0;
        String packId = remoteTaskPack.getPackId();
        // For pack_2_<time>_3 this yields 3, and a pack built with index -1 parses back to -1. An
        // id without an underscore is parsed whole, and any text that is not a number gives 0.
        int lastIndex = packId.lastIndexOf("_") + 1;
        String substring = packId.substring(lastIndex);

        try {
            if (!TextUtils.isEmpty(substring)) {
                pageIndex = Integer.parseInt(substring);
            }
        } catch (Exception e) {
        }
        return pageIndex;
    }

    /**
     * Names the new pack pack_<type>_<current millis>_<index>, whose last segment parsePackIndex
     * reads back. The pack has no zip ids yet, so processMission skips the download and syncAll
     * adopts the uploaded ids directly.
     */
    public static SyncMission createNewMission(ArrayList<SyncExchangeInfo> newTaskList, int index, int type) {
        SyncMission syncMission = new SyncMission();
        long currentTime = System.currentTimeMillis();

        String packId = new StringBuilder("pack_").append(type).append("_").append(currentTime)
                .append("_").append(index).toString();

        RemoteTaskPack remoteTaskPack = new RemoteTaskPack(packId);
        syncMission.setRemoteTaskPack(remoteTaskPack);
        syncMission.setNewTaskList(newTaskList);
        syncMission.setType(type);
        return syncMission;
    }

    /**
     * Keeps only the create time, as task id, and the update time, the two values buildMissions
     * compares on the next sync.
     */
    public static ArrayList<RemoteTaskInfo> toRemoteTaskInfos(ArrayList<SyncExchangeInfo> taskBeanList){

        ArrayList<RemoteTaskInfo> remoteTaskInfos = new ArrayList<>();
        for (SyncExchangeInfo syncExchangeInfo : taskBeanList) {
            RemoteTaskInfo remoteTaskInfo = new RemoteTaskInfo(syncExchangeInfo.getCreateTime(), syncExchangeInfo.getUpdateTime());
            remoteTaskInfos.add(remoteTaskInfo);
        }

        return remoteTaskInfos;
    }


    /**
     * Builds a new Gson on each call, configured with SyncExclusionStrategy. Every config and pack
     * read or write in this class goes through it, so both directions skip the same fields.
     */
    public static Gson createGson() {
        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new SyncExclusionStrategy())//排除部分属性
                .create();
        return gson;
    }


    /**
     * Deletes each id independently; a failure is recorded and the remaining deletes still run.
     */
    public static void deleteDriveFiles(ArrayList<String> driveFileIds) {
        for (int index = 0; index < driveFileIds.size(); index++) {
            String id = driveFileIds.get(index);
            try {
                DriveService.getInstance().drive.files().delete(id).execute();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Streams the Drive file's content into targetFile in 4 KB chunks, replacing any existing
     * content; IO failures propagate and fail the mission.
     */
    public static void downloadDriveFile(java.io.File targetFile, String zipId) throws IOException {
        try (InputStream inputStream = DriveService.getInstance().drive.files().get(zipId).executeMediaAsInputStream();
             FileOutputStream fileOutputStream = new FileOutputStream(targetFile)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer, 0, buffer.length)) != -1) {
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
        }
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links. The separator suffix
     * stops a sibling such as sync/download2 from matching the base sync/download.
     */
    private static boolean isWithin(java.io.File base, java.io.File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.equals(basePath) || path.startsWith(basePath + java.io.File.separator);
    }

    /**
     * Throws an IOException for any path outside base, which processMission lets propagate so the
     * mission fails.
     */
    private static void requireWithin(java.io.File base, java.io.File file) throws IOException {
        if (!isWithin(base, file)) {
            throw new IOException("invalid pack path: " + file.getName());
        }
    }

    /**
     * Returns filesDir/sync/<downsync>, creating it if missing; this class uses it with download
     * and upload.
     */
    public static java.io.File getSyncDir(String downsync) {
        java.io.File fileDownloadRoot =
                new java.io.File(App.instance.getFilesDir().getAbsolutePath() + "/" + "sync" + "/"+ downsync);
        if (!fileDownloadRoot.exists()) {
            fileDownloadRoot.mkdirs();
        }
        return fileDownloadRoot;
    }

    /**
     * Removes both staging trees; getSyncDir recreates each one just before it is deleted, and any
     * error is ignored.
     */
    public static void cleanTempDirs() {
        try {
            AdManager.deleteDir(getSyncDir("download"));
            AdManager.deleteDir(getSyncDir("upload"));
        } catch (Exception e) {
        }
    }

    /**
     * Mode 1 animates to 80 in 10 steps of 200 ms while the config is saved, so it never lowers the
     * value mode 0 raises; starting from 30 that is 5 per step. Mode 0
     * animates to 100 in 5 steps. Already at or above the target, the loop does not run.
     */
    private static final class ProgressRunnable implements Runnable {
        /**
         * 0 runs to 100 with no stop flag, 1 runs toward 80 while savingConfig holds, and any
         * other value returns at once.
         */
        private int mode;
        private SyncHelper syncHelper;
        private SyncListenerForwarder progressListener;

        ProgressRunnable(SyncHelper syncHelper, SyncListenerForwarder progressListener, int mode) {
            this.mode = mode;
            this.syncHelper = syncHelper;
            this.progressListener = progressListener;
        }

        @Override
        public void run() {
            switch (mode) {
                case 1: {
                    // 保存配置文件， 提高进度
                    long step = 200;
                    long totalSteps = 2 * 1000 / step;
                    // The step is fixed from the progress at start, so changes made by other
                    // threads afterwards do not alter it, and each step overwrites the shared
                    // progress.
                    float eachStep = (80 - syncHelper.progress) / (float)totalSteps;
                    float progress = syncHelper.progress;

                    while (progress < 80 && syncHelper.savingConfig) {

                        progress = progress + eachStep;
                        syncHelper.updateProgress(progressListener, progress, true);
                        syncHelper.progress = progress;

                        try {
                            Thread.sleep(step);
                        } catch (Exception e) {
                        }
                    }
                } break;

                case 0: {
                    long step = 200;
                    long totalSteps = 1 * 1000 / step;
                    float eachStep = (100 - syncHelper.progress) / (float)totalSteps;
                    float progress = syncHelper.progress;

                    // No flag ends this loop; syncAll's final wait depends on it carrying progress
                    // to 99 or beyond.
                    while ((progress < 100)) {

                        progress = progress + eachStep;
                        syncHelper.updateProgress(progressListener, progress, true);
                        syncHelper.progress = progress;

                        try {
                            Thread.sleep(step);
                        } catch (Exception e) {
                        }
                    }
                } break;

                default:
                    break;
            }


        }
    }

    /**
     * Creates a new file in the Drive app data folder, named after the local file, and asks Drive
     * to return the id and timestamps, which syncAll reads to record the backup time.
     */
    public static File createDriveFile(java.io.File fileTo, String contentType) throws IOException {
        File fileMetadata = new File();
        fileMetadata.setName(fileTo.getName());
        fileMetadata.setParents(Collections.singletonList("appDataFolder"));
        FileContent mediaContent = new FileContent(contentType, fileTo);
        File file = DriveService.getInstance().drive.files().create(fileMetadata, mediaContent)
                .setFields("id, name, parents, createdTime, modifiedTime")
                .execute();
        return file;
    }

    /**
     * Writes the whole config as JSON to download/sync_config.json. It creates a new Drive file
     * when the config has no id, and otherwise replaces the content of the existing file. Any
     * exception is recorded and gives a null result.
     */
    public static File uploadSyncConfig(SyncConfig syncConfig) {
        File newConfigFile = null;
        try {
            String configId = syncConfig.getConfigFileId();
            String newConfig = createGson().toJson(syncConfig, SyncConfig.class);

            java.io.File fileDownloadRoot = getSyncDir("download");
            java.io.File syncConfig2 = new java.io.File(fileDownloadRoot, "sync_config.json");
            AdManager.writeText(syncConfig2, newConfig);

            if (TextUtils.isEmpty(configId)) {
                java.io.File newFile = new java.io.File(fileDownloadRoot, "sync_config.json");
                newConfigFile = createDriveFile(newFile, "application/json");
            } else {
                java.io.File newFile = new java.io.File(fileDownloadRoot, "sync_config.json");
                DriveService driveService = DriveService.getInstance();
                FileContent mediaContent = new FileContent("application/json", newFile);
                newConfigFile = driveService.drive.files().update(configId, null, mediaContent)
                        .setFields("id, name, parents, createdTime, modifiedTime")
                        .execute();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.getMessage();
        }

        return newConfigFile;
    }

    /**
     * Sends the integer percentage only when it rises above that of the stored value: from 25.4, a
     * value of 25.9 sends nothing and 26.1 sends 26. force also stores the value; without it the
     * listener sees the number but the stored progress stays, as in the polling creep.
     */
    public final void updateProgress(SyncListener progressListener, float progress, boolean force) {
        if (((int)progress) > ((int)(this.progress))) {
            if (force) {
                this.progress = progress;
            }
            // The lambda captures the parameter, so the main thread receives the value checked
            // here even if the field changes before the post runs.
            mainHandler.post(() -> progressListener.onSyncProgressUpdate((int) progress));
        }
    }
}
