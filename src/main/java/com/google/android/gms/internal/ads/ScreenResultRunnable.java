package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.view.View;

import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.activity.AccountManagerActivity;
import com.manager.money.activity.BudgetArchiveTask;
import com.manager.money.activity.BudgetCardClickListener;
import com.manager.money.activity.BudgetDetailActivity;
import com.manager.money.activity.BudgetDetailTask;
import com.manager.money.activity.LoopDataTask;
import com.manager.money.activity.ReportDetailLoadTask;
import com.manager.money.activity.SubsLoadTask;
import com.manager.money.fragment.CategoryFragment;
import com.manager.money.fragment.InputFragment;
import com.manager.money.fragment.ReportFragment;
import com.manager.money.model.Category;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.dialog.AdManager;
import app.entity.TaggedHolder;
import app.picker.BudgetAdapter;
import app.picker.BudgetHolder;
import events.BusEvent;
import util.OrderChangeListener;

/**
 * Work a screen hands to the main thread once its data is ready; tag tells which screen and what
 * data is.
 */
public final class ScreenResultRunnable implements Runnable {

    public final Object host;
    public final Object data;
    public final boolean flag;
    public final int tag;

    public ScreenResultRunnable(Object host, Object data, boolean flag, int tag) {
        this.host = host;
        this.data = data;
        this.flag = flag;
        this.tag = tag;
    }

    @Override
    public void run() {
        switch (tag) {
            case 18: {
                // The report detail list: the day-grouped transactions replace the list, and the
                // loading dialog goes.
                ReportDetailLoadTask task = (ReportDetailLoadTask) host;
                task.activity.adapter.setItems((List) data);
                task.activity.hideLoadingDialog();
                break;
            }
            case 14: {
                // The account list: headers, accounts and add rows replace the list, and the
                // loading dialog goes.
                AccountManagerActivity activity = (AccountManagerActivity) host;
                activity.adapter.setItems((List) data);
                activity.hideLoadingDialog();
                break;
            }
            case 17: {
                // The recurring list, with the empty view shown when there is none.
                LoopDataTask task = (LoopDataTask) host;
                List list = (List) data;
                task.activity.loopAdapter.setItems(list);
                task.activity.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                task.activity.hideLoadingDialog();
                break;
            }
            case 23: {
                // Runs on the executor: saves the positions of a reordered category list, reloads
                // the cached categories and tells the other screens.
                CategoryFragment fragment = ((OrderChangeListener) host).routes;
                ArrayList<Category> list = new ArrayList<>((List<Category>) data);
                long now = System.currentTimeMillis();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setUpdateTime(now);
                }
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceCategory(list);
                int[] types = fragment.type == 0 ? new int[]{0, 1} : new int[]{2, 3};
                MoneyDataManager.getInstance().reloadCategories(MoneyDataManager.getInstance().getCurrentLedger().getCreateTime(), types);
                BusEvent.post(502, null, null);
                break;
            }
            case 24: {
                // A loaded category list: kept as the list a drag rewrites, and shown.
                CategoryFragment fragment = (CategoryFragment) host;
                fragment.adapter.editableItems.clear();
                fragment.adapter.editableItems.addAll((List<Category>) data);
                fragment.adapter.updateItems((ArrayList<Category>) data);
                break;
            }
            case 19: {
                // The subscription list: the stored subscriptions replace the list, and the title
                // and the cancel link show when there is one.
                SubsLoadTask task = (SubsLoadTask) host;
                List list = (List) data;
                task.activity.adapter.setItems(list);
                if (!list.isEmpty()) {
                    task.activity.titleView.setVisibility(View.VISIBLE);
                    task.activity.cancelView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 15: {
                // The archived budgets replace the list, and the loading dialog goes.
                BudgetArchiveTask task = (BudgetArchiveTask) host;
                task.activity.adapter.setItems((List) data);
                task.activity.hideLoadingDialog();
                break;
            }
            case 16: {
                // The budget detail: its day-grouped records replace the list, the header card is
                // bound as a card of the list (its "more" keeps the detail menu), and the loading
                // dialog goes.
                BudgetDetailActivity activity = ((BudgetDetailTask) host).activity;
                activity.adapter.setItems((List) data);
                View card = activity.findViewById(ViewIds.budget_card);
                BudgetHolder holder = BudgetAdapter.findViews(card);
                holder.itemLayout = card;
                BudgetAdapter cardAdapter = new BudgetAdapter();
                cardAdapter.items.add(activity.budget);
                cardAdapter.onBindViewHolder(holder, 0);
                holder.moreButton.setOnClickListener(new BudgetCardClickListener(activity));
                activity.hideLoadingDialog();
                break;
            }
            case 26: {
                // Runs on the executor: the picked or shot photo is copied into the app's files,
                // and its path goes to the input screen as the note image.
                InputFragment fragment = (InputFragment) host;
                File dir = new File(App.instance.getFilesDir(), "note");
                dir.mkdirs();
                File file = new File(dir, System.currentTimeMillis() + ".jpg");
                try (InputStream in = App.instance.getContentResolver().openInputStream((Uri) data);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    file.delete();
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(() -> AdManager.showToast(StringIds.file_add_failed));
                    }
                    break;
                }
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(() -> {
                        if (fragment.actionCallback != null) {
                            fragment.actionCallback.onNoteImgChanged(Uri.parse(file.getPath()));
                        }
                    });
                }
                break;
            }
            case 27: {
                // Runs on the executor: the input screen's save. A recurring record keeps its
                // first date and gets its occurrences up to today.
                Trans trans = (Trans) data;
                trans.setUpdateTime(System.currentTimeMillis());
                MoneyRepositoryImpl repository = (MoneyRepositoryImpl) TaggedHolder.getInstance().payload;
                if (trans.getLoop() != 0) {
                    trans.setLoopCreateDate(trans.getCreateDate());
                    ArrayList<Trans> occurrences = new ArrayList<>();
                    MoneyDataManager.expandLoopTransactions(occurrences, AdManager.normalizeTime(System.currentTimeMillis()), Calendar.getInstance(), trans);
                    for (int i = 0; i < occurrences.size(); i++) {
                        occurrences.get(i).setCreateTime(System.currentTimeMillis() + i + 1);
                    }
                    repository.insertOrReplaceTrans(occurrences);
                }
                repository.insertOrReplaceTrans(trans).blockingAwait();
                App.instance.userPrefs.setTransSaved(true);
                App.instance.userPrefs.setTransSaveCount(App.instance.userPrefs.getTransSaveCount() + 1);
                BusEvent.post(501, null, null);
                break;
            }
            case 29:
                // The report tab's period label.
                ((ReportFragment) host).calendarText.setText((String) data);
                break;
            default:
                break;
        }
    }
}
