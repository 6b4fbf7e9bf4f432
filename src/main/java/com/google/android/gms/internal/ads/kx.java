package com.google.android.gms.internal.ads;

import android.view.View;

import com.manager.money.MoneyDataManager;
import com.manager.money.activity.AccountManagerActivity;
import com.manager.money.activity.LoopDataTask;
import com.manager.money.activity.ReportDetailLoadTask;
import com.manager.money.fragment.CategoryFragment;
import com.manager.money.fragment.ReportFragment;
import com.manager.money.model.Category;
import com.manager.money.model.MoneyRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import app.entity.TaggedHolder;
import events.BusEvent;
import util.OrderChangeListener;

/**
 * Work a screen hands to the main thread once its data is ready; tag tells which screen and what
 * data is.
 */
public final class kx implements Runnable {

    public final Object host;
    public final Object data;
    public final boolean flag;
    public final int tag;

    public kx(Object host, Object data, boolean flag, int tag) {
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
            case 29:
                // The report tab's period label.
                ((ReportFragment) host).calendarText.setText((String) data);
                break;
            default:
                break;
        }
    }
}
