package app.dialog;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;
import androidx.core.graphics.ColorUtils;

import app.analytics.AnalyticsLogger;
import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.ViewIds;
import com.manager.money.backup.SyncTask;
import com.manager.money.base.BaseActivity;
import com.manager.money.model.Cal;
import com.manager.money.model.CalendarType;
import com.manager.money.model.Ledger;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import src.ad.adapters.AdAdapter2;
import src.ad.adapters.AdAdapters;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Shared helpers of the app: ad timing, ids, dates, number formats and small UI utilities.
 */
public final class AdManager {
    /** When the last interstitial or app-open ad was shown (ms). */
    public static long lastAdTime;
    public static long lastShownTime;
    public static long lastShowTime;

    /** Ads are shown only to users who have not paid. */
    public static boolean isAdEnabled(App app) {
        return !app.shouldShowAppOpen();
    }

    /** The user id made from a random UUID: its MD5 digest in hex. */
    public static String encode(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    // ---- Data layer: currency list, period starts, recurrence times, ledger date formats ----

    /** The date patterns a ledger can choose; its dateFormat is an index into them. */
    public static final String[] dateFormatPatterns = {"MM/dd/yyyy", "dd/MM/yyyy", "yyyy/MM/dd", "MM-dd-yyyy", "dd-MM-yyyy", "yyyy-MM-dd"};

    /** The pattern index of a ledger's dateFormat; an unset or unknown value gives the first. */
    public static int getDateFormatIndex(int dateFormat) {
        return dateFormat >= 0 && dateFormat < dateFormatPatterns.length ? dateFormat : 0;
    }

    /**
     * Every currency the device knows, one per country, as a JSON array of CurrencyData. The date
     * format follows the order of the country's own short date; the number format and the mobile
     * country codes are not known here and stay 0 and empty.
     */
    public static String getCurrencyJson() {
        JSONArray array = new JSONArray();
        TreeMap<String, Locale> countries = new TreeMap<>();
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getCountry().length() == 2 && !countries.containsKey(locale.getDisplayCountry(Locale.ENGLISH))) {
                countries.put(locale.getDisplayCountry(Locale.ENGLISH), locale);
            }
        }
        for (Map.Entry<String, Locale> entry : countries.entrySet()) {
            try {
                Currency currency = Currency.getInstance(entry.getValue());
                String pattern = ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, entry.getValue())).toPattern();
                int dateFormat = pattern.startsWith("y") ? 2 : pattern.startsWith("d") ? 1 : 0;
                JSONObject item = new JSONObject();
                item.put("currencyCode", currency.getCurrencyCode());
                item.put("currencySymbol", currency.getSymbol(entry.getValue()));
                item.put("numFormat", 0);
                item.put("dateFormat", dateFormat);
                item.put("mcc", new JSONArray());
                item.put("country", entry.getKey());
                item.put("fractionDigits", Math.max(currency.getDefaultFractionDigits(), 0));
                array.put(item);
            } catch (Exception ignored) {
                // A country without a currency of its own is left out.
            }
        }
        return array.toString();
    }

    /** The first millisecond of the day; months count from 0. */
    public static long getDayStartTime(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    /** The first millisecond of the month; months count from 0. */
    public static long getMonthStartTime(int year, int month) {
        return getDayStartTime(year, month, 1);
    }

    /** The first millisecond of the year. */
    public static long getYearStartTime(int year) {
        return getDayStartTime(year, 0, 1);
    }

    /** The first millisecond of the day that holds time. */
    public static long normalizeTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return getDayStartTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The times from createDate on, every stepMonths months on createDate's day of the month (the
     * month's last day where it is shorter), that lie in [from, until].
     */
    public static ArrayList<Long> getMonthlyTimes(long createDate, long from, long until, int stepMonths) {
        ArrayList<Long> times = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; ; i++) {
            calendar.setTimeInMillis(createDate);
            calendar.add(Calendar.MONTH, i * stepMonths);
            long time = calendar.getTimeInMillis();
            if (time > until) {
                return times;
            }
            if (time >= from) {
                times.add(time);
            }
        }
    }

    /** The times from createDate on, once a year on its month and day, that lie in [from, until]. */
    public static ArrayList<Long> getYearlyTimes(long createDate, long from, long until) {
        return getMonthlyTimes(createDate, from, until, 12);
    }
    /** Status bar icons dark on a light bar colour, light on a dark one. */
    public static void applyStatusBarColor(Activity activity, int color) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (ColorUtils.calculateLuminance(color) > 0.5) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** The screen width in pixels. */
    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** PendingIntent flags with FLAG_IMMUTABLE added, which API 31 and up require. */
    public static int pendingIntentFlags(int flags) {
        return Build.VERSION.SDK_INT >= 23 ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }

    public static int getPendingIntentFlags(int flags) {
        return pendingIntentFlags(flags);
    }

    public static void showToast(int resId) {
        Toast.makeText(App.instance, resId, Toast.LENGTH_SHORT).show();
    }

    // ---- Reports: amounts, day labels and month lengths ----

    /** An amount in the current ledger's currency symbol, number format and fraction digits. */
    public static String formatAmount(double amount) {
        Ledger ledger = MoneyDataManager.getInstance().getCurrentLedger();
        String number = formatNumber(getNumFormatIndex(ledger.getNumFormat()), ledger.getFractionDigits(), String.valueOf(Math.abs(amount)));
        return (amount < 0 ? "-" : "") + (ledger.getCurrencySymbol() == null ? "" : ledger.getCurrencySymbol()) + number;
    }

    // ---- Settings: number formats and picked dates ----

    /** Grouping and decimal separators of the number formats a ledger can choose. */
    public static final char[][] numFormatSeparators = {{',', '.'}, {'.', ','}, {' ', ','}, {' ', '.'}, {'\'', '.'}, {0, '.'}};

    /** The format index of a ledger's numFormat; an unset or unknown value gives the first. */
    public static int getNumFormatIndex(int numFormat) {
        return numFormat >= 0 && numFormat < numFormatSeparators.length ? numFormat : 0;
    }

    /** number (plain decimal text) in number format index with fractionDigits decimals (2 if unset). */
    public static String formatNumber(int index, int fractionDigits, String number) {
        char[] separators = numFormatSeparators[getNumFormatIndex(index)];
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator(separators[1]);
        DecimalFormat format = new DecimalFormat("0", symbols);
        if (separators[0] != 0) {
            symbols.setGroupingSeparator(separators[0]);
            format = new DecimalFormat("#,##0", symbols);
        }
        int digits = fractionDigits < 0 ? 2 : fractionDigits;
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        return format.format(new BigDecimal(number));
    }

    /** The first millisecond of a picked day; months count from 0. */
    public static long toMillis(int year, int month, int day) {
        return getDayStartTime(year, month, day);
    }

    /** A chart value in the amount format. */
    public static String formatNumber(float value) {
        return formatAmount(value);
    }

    /** The month and day of a time, as a trend bucket's label. */
    public static String formatDay(long time) {
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(time));
    }

    /** Whether two times fall on the same calendar day. */
    public static boolean sameDay(long time1, long time2) {
        return normalizeTime(time1) == normalizeTime(time2);
    }

    /** The number of days in a month; months count from 1. */
    public static int getDayCountOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * A popup menu under the anchor built from the layout; each id is an item: action_delete
     * deletes, action_edit edits and any other shares (see PopupMenuClickListener).
     */
    public static void showPopupMenu(Activity activity, int layout, int[] ids, View anchor, MenuActions actions) {
        View content = LayoutInflater.from(activity).inflate(layout, null, false);
        PopupWindow window = new PopupWindow(content,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int id : ids) {
            int action = id == ViewIds.action_delete ? 0 : id == ViewIds.action_edit ? 1 : 2;
            content.findViewById(id).setOnClickListener(new PopupMenuClickListener(window, actions, action));
        }
        window.showAsDropDown(anchor);
    }

    /** Marks a required name field that was left empty, with the message as its error. */
    public static void showInputError(EditText editText, View divider, int msgRes) {
        editText.setError(App.instance.getString(msgRes));
        editText.requestFocus();
    }

    public static void showEmptyHint(EditText editText, View divider, int msgRes) {
        showInputError(editText, divider, msgRes);
    }

    /** While a name is typed: the field's hint, and no error mark. */
    public static void updateNameHint(EditText editText, View divider, int hintRes) {
        editText.setHint(hintRes);
        if (editText.getError() != null) {
            editText.setError(null);
        }
    }

    /** A plain number for an amount field, e.g. 12.5 or 100. */
    public static String formatDouble(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** An account total in the amount format. */
    public static String formatMoney(double value) {
        return formatAmount(value);
    }


    /** The first year the calendars page through (1970 to 2037). */
    public static int getStartYear() {
        return 1970;
    }


    /** The first max characters of text, for an analytics parameter. */
    public static String limitLength(int max, String text) {
        return text == null || text.length() <= max ? text : text.substring(0, max);
    }

    /**
     * A budget card's menu under the anchor: edit, delete and archive, as PopupMenuClickListener
     * actions 0, 1 and 2.
     */
    public static void showBudgetMenu(Activity activity, int layout, int editId, int deleteId, int archiveId, View anchor, MenuActions actions) {
        View content = LayoutInflater.from(activity).inflate(layout, null, false);
        PopupWindow window = new PopupWindow(content,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(editId).setOnClickListener(new PopupMenuClickListener(window, actions, 0));
        content.findViewById(deleteId).setOnClickListener(new PopupMenuClickListener(window, actions, 1));
        content.findViewById(archiveId).setOnClickListener(new PopupMenuClickListener(window, actions, 2));
        window.showAsDropDown(anchor);
    }

    /** A two-item menu under the anchor: the first item cancels, the second confirms. */
    public static void showPopupWindow(Activity activity, int layout, int cancelId, int confirmId, View anchor, PopupCallbacks callbacks) {
        View content = LayoutInflater.from(activity).inflate(layout, null, false);
        PopupWindow window = new PopupWindow(content,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(cancelId).setOnClickListener(new PopupActionClickListener(window, callbacks, 0));
        content.findViewById(confirmId).setOnClickListener(new PopupActionClickListener(window, callbacks, 1));
        window.showAsDropDown(anchor);
    }

    // ---- Backup: network, backup time and the files of the sync packs ----

    /** Whether a network connection is up. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether a network connection is up, asked through the app's context. */
    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(App.instance);
    }

    /** Whether a network connection is up, for the billing queries. */
    public static boolean isAvailable() {
        return isNetworkAvailable();
    }

    /** The purchase page's click hook: it shows no interstitial. */
    public static void displayIntersAds(Activity activity) {
    }

    /** The date and time of a backup, as the backup screen shows it. */
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** The whole stream as UTF-8 text. */
    public static String readText(InputStream in) throws IOException {
        return new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8);
    }

    /** Replaces the file's content with the text in UTF-8. */
    public static void writeText(File file, String text) throws IOException {
        FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
    }

    /** Zips the files directly in dir, each at the root of the archive under its own name. */
    public static boolean zipFolder(File dir, File zip) {
        File[] files = dir.listFiles();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File file : files == null ? new File[0] : files) {
                if (file.isFile()) {
                    out.putNextEntry(new ZipEntry(file.getName()));
                    Files.copy(file.toPath(), out);
                    out.closeEntry();
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Unpacks the archive into destDir; an entry that would land outside destDir fails it. */
    public static void unzip(File zip, File destDir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(destDir, entry.getName());
                if (!file.getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("invalid zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Copies the file at srcPath into the folder destDirPath, keeping its name. */
    public static void copyFile(String srcPath, String destDirPath) throws IOException {
        FileUtils.copyFileToDirectory(new File(srcPath), new File(destDirPath));
    }

    /** Deletes the folder and everything in it. */
    public static void deleteDir(File dir) throws IOException {
        FileUtils.deleteDirectory(dir);
    }

    /** The first max characters of text (all of it when shorter; null stays null). */
    public static String truncate(int max, String text) {
        return text == null || text.length() <= max ? text : text.substring(0, max);
    }
    /** A day in the current ledger's date format, e.g. 03/14/2024. */
    public static String formatDate(long time) {
        int index = getDateFormatIndex(MoneyDataManager.getInstance().getCurrentLedger().getDateFormat());
        return new SimpleDateFormat(dateFormatPatterns[index], Locale.getDefault()).format(new Date(time));
    }
    /** A day in the current ledger's date format without the year, e.g. 03/14. */
    public static String formatDateShort(long time) {
        int index = getDateFormatIndex(MoneyDataManager.getInstance().getCurrentLedger().getDateFormat());
        String pattern = dateFormatPatterns[index].replaceAll("[/-]?yyyy[/-]?", "");
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    // ---- Views: screen height and the calendar pages ----

    /** The screen height in pixels; 0 until initScreenSize runs. */
    public static int screenHeight;

    public static void initScreenSize() {
        screenHeight = App.instance.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The 42 days (six weeks) a month page shows, from the weekStartAt day (Calendar.SUNDAY..SATURDAY)
     * on or before the 1st; month counts from 1. Days of the month are marked current-month, and the
     * day cal holds is marked chosen when cal's type is type.
     */
    public static ArrayList<Cal> getCalendarDays(int year, int month, Cal cal, int weekStartAt, CalendarType type) {
        ArrayList<Cal> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 12, 0, 0);
        calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) - weekStartAt + 7) % 7));
        for (int i = 0; i < 42; i++) {
            Cal day = new Cal();
            day.setYear(calendar.get(Calendar.YEAR));
            day.setMonth(calendar.get(Calendar.MONTH) + 1);
            day.setDay(calendar.get(Calendar.DATE));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(cal.getType() == type && day.equalsMonth(cal) && day.getDay() == cal.getDay());
            days.add(day);
            calendar.add(Calendar.DATE, 1);
        }
        return days;
    }

    /**
     * The interstitial of a slot, with its funnel events (ad_<slot>_come, _open, _with_network or
     * _with_no_network): for a user who doesn't pay, when the gate allows it and the network is up,
     * a loaded interstitial of the slot (or of fallbackSlot) shows behind the loading view; the
     * SyncTask then stamps the gate, shows it and logs showEvent. With none loaded, the slot's
     * loader is asked for one.
     */
    public static void showInterstitialAd(Activity activity, String slot, View loadingView,
                                          String placement, String showEvent, DialogHost timer, String fallbackSlot) {
        AnalyticsLogger logger = AnalyticsLogger.getInstance();
        AnalyticsLogger.logAdCome(logger, slot);
        if (App.instance.shouldShowAppOpen() || !timer.isVisible()) {
            return;
        }
        AnalyticsLogger.logAdOpen(logger, slot);
        if (!isNetworkAvailable(activity)) {
            AnalyticsLogger.logAdWithNoNetwork(logger, slot);
            return;
        }
        AnalyticsLogger.logAdWithNetwork(logger, slot);
        ArrayList<String> types = new ArrayList<>();
        types.add("ab_interstitial_h");
        types.add("ab_interstitial");
        types.add("lovin_media_interstitial");
        AdAdapter2 adapter = AdAdapters.getLoadedAdapter(activity, types, true, slot, fallbackSlot);
        if (adapter == null) {
            AdAdapters.getAdLoader(activity, slot).preloadAd(activity);
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        loadingView.postDelayed(new SyncTask(timer, adapter,
                (BaseActivity) activity, placement, showEvent, slot, loadingView), 500);
    }
}
