package app.dialog;

import com.manager.money.App;

import java.security.MessageDigest;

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
        org.json.JSONArray array = new org.json.JSONArray();
        java.util.TreeMap<String, java.util.Locale> countries = new java.util.TreeMap<>();
        for (java.util.Locale locale : java.util.Locale.getAvailableLocales()) {
            if (locale.getCountry().length() == 2 && !countries.containsKey(locale.getDisplayCountry(java.util.Locale.ENGLISH))) {
                countries.put(locale.getDisplayCountry(java.util.Locale.ENGLISH), locale);
            }
        }
        for (java.util.Map.Entry<String, java.util.Locale> entry : countries.entrySet()) {
            try {
                java.util.Currency currency = java.util.Currency.getInstance(entry.getValue());
                String pattern = ((java.text.SimpleDateFormat) java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, entry.getValue())).toPattern();
                int dateFormat = pattern.startsWith("y") ? 2 : pattern.startsWith("d") ? 1 : 0;
                org.json.JSONObject item = new org.json.JSONObject();
                item.put("currencyCode", currency.getCurrencyCode());
                item.put("currencySymbol", currency.getSymbol(entry.getValue()));
                item.put("numFormat", 0);
                item.put("dateFormat", dateFormat);
                item.put("mcc", new org.json.JSONArray());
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
        java.util.Calendar calendar = java.util.Calendar.getInstance();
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
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return getDayStartTime(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /**
     * The times from createDate on, every stepMonths months on createDate's day of the month (the
     * month's last day where it is shorter), that lie in [from, until].
     */
    public static java.util.ArrayList<Long> getMonthlyTimes(long createDate, long from, long until, int stepMonths) {
        java.util.ArrayList<Long> times = new java.util.ArrayList<>();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        for (int i = 0; ; i++) {
            calendar.setTimeInMillis(createDate);
            calendar.add(java.util.Calendar.MONTH, i * stepMonths);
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
    public static java.util.ArrayList<Long> getYearlyTimes(long createDate, long from, long until) {
        return getMonthlyTimes(createDate, from, until, 12);
    }
    /** Status bar icons dark on a light bar colour, light on a dark one. */
    public static void applyStatusBarColor(android.app.Activity activity, int color) {
        android.view.View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5) {
            flags |= android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** The screen width in pixels. */
    public static int getScreenWidth() {
        return com.manager.money.App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(android.content.Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(android.content.Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** PendingIntent flags with FLAG_IMMUTABLE added, which API 31 and up require. */
    public static int pendingIntentFlags(int flags) {
        return android.os.Build.VERSION.SDK_INT >= 23 ? flags | android.app.PendingIntent.FLAG_IMMUTABLE : flags;
    }

    public static int getPendingIntentFlags(int flags) {
        return pendingIntentFlags(flags);
    }

    public static void showToast(int resId) {
        android.widget.Toast.makeText(App.instance, resId, android.widget.Toast.LENGTH_SHORT).show();
    }

    // ---- Reports: amounts, day labels and month lengths ----

    /** An amount in the current ledger's currency symbol, number format and fraction digits. */
    public static String formatAmount(double amount) {
        com.manager.money.model.Ledger ledger = com.manager.money.MoneyDataManager.getInstance().getCurrentLedger();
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
        java.text.DecimalFormatSymbols symbols = new java.text.DecimalFormatSymbols(java.util.Locale.US);
        symbols.setDecimalSeparator(separators[1]);
        java.text.DecimalFormat format = new java.text.DecimalFormat("0", symbols);
        if (separators[0] != 0) {
            symbols.setGroupingSeparator(separators[0]);
            format = new java.text.DecimalFormat("#,##0", symbols);
        }
        int digits = fractionDigits < 0 ? 2 : fractionDigits;
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        return format.format(new java.math.BigDecimal(number));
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
        return new java.text.SimpleDateFormat("MM/dd", java.util.Locale.getDefault()).format(new java.util.Date(time));
    }

    /** Whether two times fall on the same calendar day. */
    public static boolean sameDay(long time1, long time2) {
        return normalizeTime(time1) == normalizeTime(time2);
    }

    /** The number of days in a month; months count from 1. */
    public static int getDayCountOfMonth(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * A popup menu under the anchor built from the layout; each id is an item: action_delete
     * deletes, action_edit edits and any other shares (see PopupMenuClickListener).
     */
    public static void showPopupMenu(android.app.Activity activity, int layout, int[] ids, android.view.View anchor, MenuActions actions) {
        android.view.View content = android.view.LayoutInflater.from(activity).inflate(layout, null, false);
        android.widget.PopupWindow window = new android.widget.PopupWindow(content,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int id : ids) {
            int action = id == com.manager.money.ViewIds.action_delete ? 0 : id == com.manager.money.ViewIds.action_edit ? 1 : 2;
            content.findViewById(id).setOnClickListener(new PopupMenuClickListener(window, actions, action));
        }
        window.showAsDropDown(anchor);
    }

    /** Marks a required name field that was left empty, with the message as its error. */
    public static void showInputError(android.widget.EditText editText, android.view.View divider, int msgRes) {
        editText.setError(App.instance.getString(msgRes));
        editText.requestFocus();
    }

    public static void showEmptyHint(android.widget.EditText editText, android.view.View divider, int msgRes) {
        showInputError(editText, divider, msgRes);
    }

    /** While a name is typed: the field's hint, and no error mark. */
    public static void updateNameHint(android.widget.EditText editText, android.view.View divider, int hintRes) {
        editText.setHint(hintRes);
        if (editText.getError() != null) {
            editText.setError(null);
        }
    }

    /** A plain number for an amount field, e.g. 12.5 or 100. */
    public static String formatDouble(double value) {
        return java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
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
    public static void showBudgetMenu(android.app.Activity activity, int layout, int editId, int deleteId, int archiveId, android.view.View anchor, MenuActions actions) {
        android.view.View content = android.view.LayoutInflater.from(activity).inflate(layout, null, false);
        android.widget.PopupWindow window = new android.widget.PopupWindow(content,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(editId).setOnClickListener(new PopupMenuClickListener(window, actions, 0));
        content.findViewById(deleteId).setOnClickListener(new PopupMenuClickListener(window, actions, 1));
        content.findViewById(archiveId).setOnClickListener(new PopupMenuClickListener(window, actions, 2));
        window.showAsDropDown(anchor);
    }

    /** A two-item menu under the anchor: the first item cancels, the second confirms. */
    public static void showPopupWindow(android.app.Activity activity, int layout, int cancelId, int confirmId, android.view.View anchor, PopupCallbacks callbacks) {
        android.view.View content = android.view.LayoutInflater.from(activity).inflate(layout, null, false);
        android.widget.PopupWindow window = new android.widget.PopupWindow(content,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(cancelId).setOnClickListener(new PopupActionClickListener(window, callbacks, 0));
        content.findViewById(confirmId).setOnClickListener(new PopupActionClickListener(window, callbacks, 1));
        window.showAsDropDown(anchor);
    }

    // ---- Backup: network, backup time and the files of the sync packs ----

    /** Whether a network connection is up. */
    public static boolean isNetworkAvailable(android.content.Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether a network connection is up, asked through the app's context. */
    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(com.manager.money.App.instance);
    }

    /** Whether a network connection is up, for the billing queries. */
    public static boolean isAvailable() {
        return isNetworkAvailable();
    }

    /** The purchase page's click hook: it shows no interstitial. */
    public static void displayIntersAds(android.app.Activity activity) {
    }

    /** The date and time of a backup, as the backup screen shows it. */
    public static String formatTime(long time) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(new java.util.Date(time));
    }

    /** The whole stream as UTF-8 text. */
    public static String readText(java.io.InputStream in) throws java.io.IOException {
        return new String(org.apache.commons.io.IOUtils.toByteArray(in), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Replaces the file's content with the text in UTF-8. */
    public static void writeText(java.io.File file, String text) throws java.io.IOException {
        org.apache.commons.io.FileUtils.writeStringToFile(file, text, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Zips the files directly in dir, each at the root of the archive under its own name. */
    public static boolean zipFolder(java.io.File dir, java.io.File zip) {
        java.io.File[] files = dir.listFiles();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zip))) {
            for (java.io.File file : files == null ? new java.io.File[0] : files) {
                if (file.isFile()) {
                    out.putNextEntry(new java.util.zip.ZipEntry(file.getName()));
                    java.nio.file.Files.copy(file.toPath(), out);
                    out.closeEntry();
                }
            }
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** Unpacks the archive into destDir; an entry that would land outside destDir fails it. */
    public static void unzip(java.io.File zip, java.io.File destDir) throws java.io.IOException {
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.FileInputStream(zip))) {
            for (java.util.zip.ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                java.io.File file = new java.io.File(destDir, entry.getName());
                if (!file.getCanonicalPath().startsWith(destDir.getCanonicalPath() + java.io.File.separator)) {
                    throw new java.io.IOException("invalid zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Copies the file at srcPath into the folder destDirPath, keeping its name. */
    public static void copyFile(String srcPath, String destDirPath) throws java.io.IOException {
        org.apache.commons.io.FileUtils.copyFileToDirectory(new java.io.File(srcPath), new java.io.File(destDirPath));
    }

    /** Deletes the folder and everything in it. */
    public static void deleteDir(java.io.File dir) throws java.io.IOException {
        org.apache.commons.io.FileUtils.deleteDirectory(dir);
    }

    /** The first max characters of text (all of it when shorter; null stays null). */
    public static String truncate(int max, String text) {
        return text == null || text.length() <= max ? text : text.substring(0, max);
    }
    /** A day in the current ledger's date format, e.g. 03/14/2024. */
    public static String formatDate(long time) {
        int index = getDateFormatIndex(com.manager.money.MoneyDataManager.getInstance().getCurrentLedger().getDateFormat());
        return new java.text.SimpleDateFormat(dateFormatPatterns[index], java.util.Locale.getDefault()).format(new java.util.Date(time));
    }
    /** A day in the current ledger's date format without the year, e.g. 03/14. */
    public static String formatDateShort(long time) {
        int index = getDateFormatIndex(com.manager.money.MoneyDataManager.getInstance().getCurrentLedger().getDateFormat());
        String pattern = dateFormatPatterns[index].replaceAll("[/-]?yyyy[/-]?", "");
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date(time));
    }

    // ---- Views: screen height and the calendar pages ----

    /** The screen height in pixels; 0 until initScreenSize runs. */
    public static int screenHeight;

    public static void initScreenSize() {
        screenHeight = com.manager.money.App.instance.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The 42 days (six weeks) a month page shows, from the weekStartAt day (Calendar.SUNDAY..SATURDAY)
     * on or before the 1st; month counts from 1. Days of the month are marked current-month, and the
     * day cal holds is marked chosen when cal's type is type.
     */
    public static java.util.ArrayList<com.manager.money.model.Cal> getCalendarDays(int year, int month, com.manager.money.model.Cal cal, int weekStartAt, com.manager.money.model.CalendarType type) {
        java.util.ArrayList<com.manager.money.model.Cal> days = new java.util.ArrayList<>();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 12, 0, 0);
        calendar.add(java.util.Calendar.DATE, -((calendar.get(java.util.Calendar.DAY_OF_WEEK) - weekStartAt + 7) % 7));
        for (int i = 0; i < 42; i++) {
            com.manager.money.model.Cal day = new com.manager.money.model.Cal();
            day.setYear(calendar.get(java.util.Calendar.YEAR));
            day.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
            day.setDay(calendar.get(java.util.Calendar.DATE));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(cal.getType() == type && day.equalsMonth(cal) && day.getDay() == cal.getDay());
            days.add(day);
            calendar.add(java.util.Calendar.DATE, 1);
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
    public static void showInterstitialAd(android.app.Activity activity, String slot, android.view.View loadingView,
                                          String placement, String showEvent, DialogHost timer, String fallbackSlot) {
        app.analytics.AnalyticsLogger logger = app.analytics.AnalyticsLogger.getInstance();
        app.analytics.AnalyticsLogger.logAdCome(logger, slot);
        if (com.manager.money.App.instance.shouldShowAppOpen() || !timer.isVisible()) {
            return;
        }
        app.analytics.AnalyticsLogger.logAdOpen(logger, slot);
        if (!isNetworkAvailable(activity)) {
            app.analytics.AnalyticsLogger.logAdWithNoNetwork(logger, slot);
            return;
        }
        app.analytics.AnalyticsLogger.logAdWithNetwork(logger, slot);
        java.util.ArrayList<String> types = new java.util.ArrayList<>();
        types.add("ab_interstitial_h");
        types.add("ab_interstitial");
        types.add("lovin_media_interstitial");
        src.ad.adapters.AdAdapter2 adapter = src.ad.adapters.AdAdapters.getLoadedAdapter(activity, types, true, slot, fallbackSlot);
        if (adapter == null) {
            src.ad.adapters.AdAdapters.getAdLoader(activity, slot).preloadAd(activity);
            return;
        }
        loadingView.setVisibility(android.view.View.VISIBLE);
        loadingView.postDelayed(new com.manager.money.backup.SyncTask(timer, adapter,
                (com.manager.money.base.BaseActivity) activity, placement, showEvent, slot, loadingView), 500);
    }
}
