package util;

import com.manager.money.MoneyDataManager;

import app.dialog.AdManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the export screen: a day in the current ledger's date format, and a day's start.
 */
public final class CalendarUtils {
    public static String formatDate(long time) {
        int index = AdManager.getDateFormatIndex(MoneyDataManager.getInstance().getCurrentLedger().getDateFormat());
        return new SimpleDateFormat(AdManager.dateFormatPatterns[index], Locale.getDefault()).format(new Date(time));
    }

    public static long getDayStartTime(long time) {
        return AdManager.normalizeTime(time);
    }
}
