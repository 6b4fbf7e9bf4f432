/*
 * Picks one of two jobs by taskId and casts host to the screen that job serves. Task 10 reads the
 * records through the repository, formats each one as a CSV row, and reports back with
 * runOnUiThread, both when the range is empty and when the file is done. Task 11 calls the
 * settings screen's four row updaters in turn.
 */
package com.manager.money.activity;

import android.os.Environment;

import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.model.Account;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;

import app.dialog.AdManager;
import app.entity.TaggedHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Task 10 writes the export screen's range of the current ledger's records as a CSV file to
 * Download/Money_Tracker; task 11 refreshes the settings rows after the current ledger changed.
 */
public final class SettingTask implements Runnable {
    /**
     * Any value other than 10 or 11 does nothing.
     */
    public final int taskId;
    /**
     * Must be an ExportActivity for task 10 and a SettingActivity for task 11; any other type
     * throws ClassCastException on the cast.
     */
    public final Object host;

    public SettingTask(int taskId, Object host) {
        this.taskId = taskId;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 10: {
                final ExportActivity activity = (ExportActivity) host;
                Ledger ledger = MoneyDataManager.getInstance().getCurrentLedger();
                MoneyRepositoryImpl repository = (MoneyRepositoryImpl) TaggedHolder.getInstance().payload;
                // "All" leaves both ends at 0.
                List<Trans> records = activity.startTime == 0L && activity.endTime == 0L
                        ? repository.getAllTrans(ledger.getCreateTime())
                        : repository.getTransByDate(ledger.getCreateTime(), activity.startTime, activity.endTime);
                // An empty range shows the no-data toast and creates neither the folder nor a
                // file.
                if (records.isEmpty()) {
                    activity.runOnUiThread(() -> AdManager.showToast(StringIds.export_nodata));
                    return;
                }
                boolean success;
                File file = null;
                Writer writer = null;
                try {
                    // The result of mkdirs isn't checked; if the folder can't be made, opening the
                    // stream fails and the catch below handles it.
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Money_Tracker");
                    dir.mkdirs();
                    // Locale.US keeps the timestamp digits in ASCII whatever the device locale is.
                    String name = "Money_Tracker_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".csv";
                    // The Date column uses the pattern chosen for the ledger and the device
                    // locale.
                    SimpleDateFormat dateFormat = new SimpleDateFormat(AdManager.dateFormatPatterns[AdManager.getDateFormatIndex(ledger.getDateFormat())], Locale.getDefault());
                    file = new File(dir, name);
                    writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                    writer.write("Date,Type,Category,Account,Amount,Currency,Note\n");
                    for (Trans trans : records) {
                        // Type 0 is expense and 1 is income; any other value is written as
                        // transfer.
                        int typeRes = trans.getType() == 0 ? StringIds.input_expense : trans.getType() == 1 ? StringIds.input_income : StringIds.input_transfer;
                        Category category = MoneyDataManager.getInstance().getCategoryById(trans.getCategory());
                        Account account = repository.getAccountById(trans.getPayFrom());
                        // The date and amount fields are not quoted. toPlainString avoids exponent
                        // notation, so an amount of 1.0E7 is written as 10000000.
                        writer.write(dateFormat.format(new Date(trans.getCreateDate())) + ","
                                + csv(App.instance.getString(typeRes)) + ","
                                + csv(category == null ? "" : category.getName()) + ","
                                + csv(account == null ? "" : account.getName()) + ","
                                + BigDecimal.valueOf(trans.getAmount()).toPlainString() + ","
                                + csv(ledger.getCurrencyCode()) + ","
                                + csv(trans.getNote()) + "\n");
                    }
                    writer.close();
                    success = true;
                } catch (Exception e) {
                    success = false;
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (Exception ignored) {
                        }
                        file.delete();
                    }
                }
                // The outcome is shown on the UI thread, both on success and on failure.
                activity.runOnUiThread(new ExportResultToast(success, 0));
                return;
            }
            case 11: {
                SettingActivity activity = (SettingActivity) host;
                // These rows show values of the ledger now current.
                activity.updateWeekStartText();
                activity.updateCurrencyText();
                activity.updateNumberFormatText();
                activity.updateDateFormatText();
                return;
            }
        }
    }

    /** A CSV field: quoted, with inner quotes doubled; null is empty. */
    static String csv(String value) {
        // For example, He said "hi" becomes "He said ""hi""" with its outer quotes, so commas and
        // quotes inside a note don't split the row.
        return value == null ? "" : "\"" + value.replace("\"", "\"\"") + "\"";
    }
}
