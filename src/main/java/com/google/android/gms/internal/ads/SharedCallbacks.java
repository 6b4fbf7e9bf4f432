package com.google.android.gms.internal.ads;

import app.dialog.PopupCallbacks;
import app.imageloader.TransItemListener;
import callbacks.DismissListener;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.manager.money.App;
import com.manager.money.StringIds;
import com.manager.money.activity.ActionDispatcher;
import com.manager.money.activity.BackgroundActionTask;
import com.manager.money.activity.BudgetArchiveActivity;
import com.manager.money.model.ReportTimeLine;
import dialog.AlertBuilder;

import java.util.List;

/**
 * Shared holder of several small callbacks; tag tells which role an instance plays. item is the
 * item the role works on and owner the object that made it.
 */
public final class SharedCallbacks extends ValueFormatter implements PopupCallbacks {

    public final int tag;
    public final Object item;
    public final Object owner;

    public SharedCallbacks(Object host, Object item, boolean flag, int tag) {
        this.tag = tag;
        this.item = item;
        this.owner = host;
    }

    public SharedCallbacks(int tag, Object item, Object extra) {
        this.tag = tag;
        this.item = item;
        this.owner = extra;
    }

    /**
     * Tag 23 labels the report trend's x axis: the value is an index into the time lines in item, and
     * an index outside them gives an empty label.
     */
    @Override
    public String getFormattedValue(float value) {
        List<?> timeLines = (List<?>) item;
        int index = (int) value;
        if (index < 0 || index >= timeLines.size()) {
            return "";
        }
        return ((ReportTimeLine) timeLines.get(index)).getTimeName();
    }

    /**
     * Tag 13, an archived budget's menu (owner is the archive screen's ActionDispatcher, item
     * the budget): the first item unarchives.
     */
    @Override
    public void onCancel() {
        App.instance.cachedExecutor.execute(new BackgroundActionTask(4, this));
    }

    /** Tag 13: the second item deletes the budget once the question is confirmed. */
    @Override
    public void onConfirm() {
        AlertBuilder builder = new AlertBuilder((BudgetArchiveActivity) ((ActionDispatcher) owner).host);
        builder.setMessage(null, StringIds.dialog_delete);
        builder.setPositiveButton(StringIds.global_delete, null, true, new TransItemListener(16, new ActionDispatcher(3, this)));
        builder.setNegativeButton(StringIds.global_cancel, null, new DismissListener(17));
        builder.dialog.buildAndShow();
    }
}
