/*
 * Keeps one shared in-memory view of the money book's working data: the current ledger, its sorted
 * primary and secondary category lists, its sorted accounts, a calendar cursor and a few selected
 * items. The constructor parses the currency table from JSON. It then makes sure a current ledger
 * exists; when the store holds none, it creates and stores a default ledger with currency,
 * categories and accounts. Last, it loads categories and accounts for that ledger. Loaders and
 * writers go through the repository held by TaggedHolder, and writers post bus events after
 * storing (503 accounts, 504 budgets, 505 new ledger). Static helpers expand recurring
 * transactions into single dated copies, while instance helpers turn the calendar cursor into time
 * ranges and labels and step it by period.
 */
package com.manager.money;

import android.text.TextUtils;

import events.BusEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Account;
import com.manager.money.model.Budget;
import com.manager.money.model.Cal;
import com.manager.money.model.CalendarType;
import com.manager.money.model.Category;
import com.manager.money.model.CurrencyData;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.ReportCategory;
import com.manager.money.model.ResourceData;
import com.manager.money.model.Trans;

import app.dialog.AdManager;
import app.dialog.DefaultData;
import app.dialog.LocaleUtils;
import app.entity.TaggedHolder;
import app.settings.OptionLists;
import events.BusEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * 记账本数据的统一管理类：当前账本、类别、账户、日历（按月显示）
 */
public final class MoneyDataManager {
    /**
     * Lazily created singleton; volatile so that the double-checked creation in getInstance
     * publishes a fully built object to other threads.
     */
    public static volatile MoneyDataManager instance = null;
    /**
     * Calendar cursor shared by the period helpers; getCal treats year 0 as unset and fills it
     * with today in monthly mode.
     */
    public final Cal cal = new Cal();
    /**
     * Ledger whose createTime scopes every category and account query here; getCurrentLedger
     * re-selects it when it is null or no longer has priority 1.
     */
    public Ledger currentLedger;
    /**
     * Parsed currency rows, used by applyCurrencyDefaults to pick a new ledger's currency and
     * number and date formats.
     */
    public final ArrayList currencyDataList;
    /**
     * Categories of types 0 and 1, sorted; the getter returns this very list, so callers see each
     * reload in place.
     */
    public final ArrayList<Category> primaryCategories;
    /**
     * Categories of types 2 and 3, sorted, shared with callers the same way as the primary list.
     */
    public final ArrayList<Category> secondaryCategories;
    /**
     * Accounts of the current ledger, sorted, refilled in place by reloadAccounts.
     */
    public final ArrayList<Account> accounts;
    public Trans currentTrans;
    public Budget currentBudget;
    public ReportCategory currentReportCategory;

    public int selectedIndex;


    /**
     * Order matters here: currencies must be loaded before ensureCurrentLedger, because creating a
     * default ledger calls applyCurrencyDefaults. The ledger must exist before categories and
     * accounts are loaded by its createTime.
     */
    public MoneyDataManager(){
        currentLedger = null;
        currencyDataList = new ArrayList();
        primaryCategories = new ArrayList();
        secondaryCategories = new ArrayList();
        accounts = new ArrayList();
        currentTrans = null;
        currentBudget = null;
        currentReportCategory = null;
        selectedIndex = 0;
        List list = null;
        try {
            Gson gson = new Gson();
            String list_str = AdManager.getCurrencyJson();
            // The anonymous TypeToken keeps the generic element type, so Gson builds CurrencyData
            // objects rather than plain maps.
            Type type = new TypeToken<List<CurrencyData>>() {}.getType();
            list = gson.fromJson(list_str, type);
        } catch (Exception unused) {
        }
        currencyDataList.clear();
        currencyDataList.addAll(list);
        ensureCurrentLedger();
        reloadCategories();
        reloadAccounts();
    }

    /**
     * Double-checked locking: the unlocked first check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from both constructing one.
     */
    public static MoneyDataManager getInstance() {
        if (instance == null) {
            synchronized (MoneyDataManager.class) {
                if (instance == null) {
                    instance = new MoneyDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Puts a caller-given list into the secondary list without sorting it; the list object stays
     * the same, so holders of getSecondaryCategories see the change.
     */
    public final synchronized void replaceSecondaryCategories(List list) {
        secondaryCategories.clear();
        secondaryCategories.addAll(list);
    }

    // 读取当前账本的类别列表
    public final synchronized void reloadCategories() {
        // Types 0 and 1 make up the primary list and types 2 and 3 the secondary list; a category
        // belongs to a ledger through the ledger's createTime, used as its id.
        int[] primaryType = {0,1};
        int[] secondaryType = {2,3};
        // getCurrentLedger may create or re-select the ledger before these queries run.
        Ledger cur_ledger = getCurrentLedger();
        List primaryList = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getCategoryByType(cur_ledger.getCreateTime(), primaryType);
        List secondaryList = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getCategoryByType(cur_ledger.getCreateTime(), secondaryType);
        // Both lists are sorted by Category's natural order, then cleared and refilled rather than
        // replaced, since the fields are final and shared with callers of the getters.
        Collections.sort(primaryList);
        Collections.sort(secondaryList);
        primaryCategories.clear();
        primaryCategories.addAll(primaryList);
        secondaryCategories.clear();
        secondaryCategories.addAll(secondaryList);
    }

    /**
     * Returns the live list, not a copy; a later reload changes what the caller holds.
     */
    public final synchronized ArrayList<Category> getPrimaryCategories() { return primaryCategories; }

    public final synchronized ArrayList<Category> getSecondaryCategories() { return secondaryCategories; }

    /**
     * Loads and sorts every account whose ledger id is the current ledger's createTime.
     */
    public final synchronized void reloadAccounts() {
        Ledger cur_ledger = getCurrentLedger();
        List list = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllAccount(cur_ledger.getCreateTime());
        Collections.sort(list);
        accounts.clear();
        accounts.addAll(list);
    }

    public final synchronized ArrayList<Account> getAccounts() { return accounts; }

    // 读取账本，没有则创建默认账本
    public final void ensureCurrentLedger() {
        List all_ledger = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllLedger();
        if (all_ledger == null || all_ledger.size() == 0) {
            // 创建默认
            Ledger newLedger = new Ledger();
            // One millisecond stamp serves as both create and update time; createTime is the key
            // that category and account rows point to through ledgerId.
            long crt_time = System.currentTimeMillis();
            newLedger.setCreateTime(crt_time);
            newLedger.setUpdateTime(crt_time);
            // Week start follows the device's default Calendar and is used later by
            // computeWeekRange.
            newLedger.setWeekStart(Calendar.getInstance().getFirstDayOfWeek());
            newLedger.setLogo(((ResourceData) DefaultData.ledgerResources.get(0)).resource);
            // 更改货币,根据国家区域
            applyCurrencyDefaults(newLedger);
            // 写入默认支出,收入栏目
            insertDefaultCategories(newLedger);
            // 写入默认账户
            insertDefaultAccounts(newLedger);
            // 设为当前账本
            newLedger.setPriority(1);
            newLedger.setName(App.instance.getResources().getString(StringIds.ledger_default_name));
            newLedger.setPosition(0);
            // 写入新数据
            ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceLedger(newLedger).blockingAwait();
            currentLedger = newLedger;
            BusEvent.post(505,null,null);
        } else {
            Ledger priorityLedger = null;
            // When several ledgers have priority 1, the loop keeps the last one it meets.
            for (int i = 0; i < all_ledger.size(); i++) {
                if (((Ledger) all_ledger.get(i)).getPriority() == 1) {
                    priorityLedger = (Ledger) all_ledger.get(i);
                }
            }
            Ledger selected = priorityLedger == null ? (Ledger) all_ledger.get(0) : priorityLedger;
            // With no priority-1 ledger, the first in the list is promoted and saved, so later
            // calls find it directly.
            if (priorityLedger == null) {
                selected.setPriority(1);
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceLedger(selected).blockingAwait();
            }
            currentLedger = selected;
        }
    }

    // 应用货币默认设置
    public final void applyCurrencyDefaults(Ledger ledger) {
        // Fills currency and formats only when something is missing: date format, number format or
        // fraction digits set to -1, or currency code or symbol null. Matching goes by the
        // device's mobile country code first, then by the locale's currency code, then falls back
        // to US dollars with 2 fraction digits.
        int curDataSize = currencyDataList.size();
        int mcc = App.instance.getResources().getConfiguration().mcc;
        Locale locale = LocaleUtils.getLocale();
        // Currency.getInstance throws for a locale with no usable country, so Locale.US is taken
        // instead and the later currency lookup gets a valid code.
        try {
            Currency.getInstance(locale);
        } catch (Exception unused) {
            locale = Locale.US;
        }
        if (ledger.getDateFormat() == -1 || ledger.getNumFormat() == -1 || ledger.getFractionDigits() == -1 || ledger.getCurrencyCode() == null || ledger.getCurrencySymbol() == null) {
            boolean found = false;
            // 按移动国家码匹配
            for (int i = 0; i < curDataSize; i++) {
                CurrencyData currencyData = (CurrencyData) currencyDataList.get(i);
                int j = 0;
                while (true) {
                    if (j < currencyData.mcc.length) {
                        if (currencyData.mcc[j] == mcc) {
                            ledger.setCountry(currencyData.country);
                            ledger.setCurrencyCode(currencyData.currencyCode);
                            ledger.setCurrencySymbol(currencyData.currencySymbol);
                            ledger.setDateFormat(currencyData.dateFormat);
                            ledger.setNumFormat(currencyData.numFormat);
                            ledger.setFractionDigits(currencyData.fractionDigits);
                            found = true;
                            break;
                        }
                        j++;
                    } else {
                        break;
                    }
                }
            }
            if (!found) {
                // 按区域货币代码匹配
                String currencyCode = Currency.getInstance(locale).getCurrencyCode();
                boolean foundCode = false;
                int j = 0;
                while (true) {
                    if (j < curDataSize) {
                        CurrencyData currencyData2 = (CurrencyData) currencyDataList.get(j);
                        if (TextUtils.equals(currencyData2.currencyCode, currencyCode)) {
                            ledger.setCountry(currencyData2.country);
                            ledger.setCurrencyCode(currencyData2.currencyCode);
                            ledger.setCurrencySymbol(currencyData2.currencySymbol);
                            ledger.setDateFormat(currencyData2.dateFormat);
                            ledger.setNumFormat(currencyData2.numFormat);
                            ledger.setFractionDigits(currencyData2.fractionDigits);
                            foundCode = true;
                            break;
                        }
                        j++;
                    } else {
                        break;
                    }
                }
                // Final fallback when neither match found a row.
                if (!foundCode) {
                    ledger.setCountry("United State");
                    ledger.setCurrencyCode("USD");
                    ledger.setCurrencySymbol("$");
                    ledger.setDateFormat(0);
                    ledger.setNumFormat(0);
                    ledger.setFractionDigits(2);
                }
            }
            ledger.toString();
        }
    }


    // 写入默认栏目 导入默认收入、支出栏目
    public static void insertDefaultCategories(Ledger ledger) {
        // Copies and sorts the default lists, and gives each row a distinct createTime so ids do
        // not collide. A row with positionL2 0 starts a new group: its createTime becomes level1Id
        // for itself and each following row until the next such row. E.g. with cur_time T and
        // sorted rows A(0), B(1), C(0), the createTimes are T, T+1, T+2 and the level1Ids are T,
        // T, T+2.
        long last_income_pid = 0;
        long cur_time = System.currentTimeMillis();
        List expenseCategories = (List) DefaultData.expenseCategories.clone();
        Collections.sort(expenseCategories);
        long last_pid = 0;
        for (int i = 0; i < expenseCategories.size(); i++) {
            Category category = (Category) expenseCategories.get(i);
            category.setCreateTime(cur_time + i);
            category.setUpdateTime(cur_time);
            category.setLedgerId(ledger.getCreateTime());
            if (category.getPositionL2() == 0) {
                last_pid = category.getCreateTime();
            }
            category.setLevel1Id(last_pid);
        }
        ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceCategory(expenseCategories);
        List incomeCategories = (List) DefaultData.incomeCategories.clone();
        Collections.sort(incomeCategories);
        int expenseCount = expenseCategories.size();
        for (int i = 0; i < incomeCategories.size(); i++) {
            Category category = (Category) incomeCategories.get(i);
            // Income ids continue after the expense ids: with 30 expense rows the first income row
            // gets cur_time+30, so the two lists share no createTime.
            category.setCreateTime(cur_time + expenseCount + i);
            category.setUpdateTime(cur_time);
            category.setLedgerId(ledger.getCreateTime());
            if (category.getPositionL2() == 0) {
                last_income_pid = category.getCreateTime();
            }
            category.setLevel1Id(last_income_pid);
        }
        ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceCategory(incomeCategories);
    }

    // 写入默认账户
    public static void insertDefaultAccounts(Ledger ledger) {
        // Each default account gets createTime and updateTime cur_time+i, is tied to the ledger by
        // its createTime, and has both minimums set to the string "0".
        long cur_time = System.currentTimeMillis();
        List clone = (List) DefaultData.accounts.clone();
        int i = 0;
        while (i < clone.size()) {
            Account account = (Account) clone.get(i);
            account.setCreateTime(cur_time + i);
            account.setUpdateTime(cur_time + i);
            account.setLedgerId(ledger.getCreateTime());
            account.setMinBalance("0");
            account.setMinOwed("0");
            i++;
        }
        ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceAccount(clone);
    }

    /**
     * Stores every category of the given types in one ledger again with a fresh updateTime;
     * nothing else about them changes.
     */
    public static void touchCategoriesByType(long ledgerId, int[] types) {
        long cur_time = System.currentTimeMillis();
        List categoryByType = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getCategoryByType(ledgerId, types);
        for (int i = 0; i < categoryByType.size(); i++) {
            ((Category) categoryByType.get(i)).setUpdateTime(cur_time);
        }
        ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceCategory(categoryByType);
    }

    /**
     * Maps the loop codes 1 to 10, the same codes expandLoopTransactions handles, to label
     * strings; 0 or any other value gives the none label. E.g. 7 gives the one-month label.
     */
    public static int loopTypeResId(int position) {
        if (position == 1) {
            return StringIds.loop_type_daily;
        }
        if (position == 2) {
            return StringIds.loop_type_1_week;
        }
        if (position == 3) {
            return StringIds.loop_type_2_week;
        }
        if (position == 4) {
            return StringIds.loop_type_4_week;
        }
        if (position == 5) {
            return StringIds.loop_type_weekdays;
        }
        if (position == 6) {
            return StringIds.loop_type_weekends;
        }
        if (position == 7) {
            return StringIds.loop_type_1_month;
        }
        if (position == 8) {
            return StringIds.loop_type_2_month;
        }
        if (position == 9) {
            return StringIds.loop_type_6_month;
        }
        if (position != 10) {
            return StringIds.none_general;
        }
        return StringIds.loop_type_1_year;
    }

    // 把循环交易展开为截止时间之前的单笔交易
    public static void expandLoopTransactions(ArrayList result, long until_time, Calendar calendar, Trans trans) {
        int i = 0;
        long createDate = trans.getCreateDate();
        long last_loop_time = trans.getLoopStartTime();
        long curTime = System.currentTimeMillis();
        // Nothing is due when until_time is not past the last run or comes before the first date;
        // e.g. a transaction last run at day D+5 gets nothing for until_time D+3.
        if (until_time <= last_loop_time || until_time < createDate) {
            return;
        }
        // The mark is set before expanding, so trans records this run even when no copy results.
        trans.setLoopStartTime(until_time);
        // A later run expands the schedule from its first date again and keeps only the dates
        // after the last run, so each due date is made once.
        if (last_loop_time > 0) {
            ArrayList all = new ArrayList();
            // Clearing the mark makes the recursive call take the first-run path from createDate,
            // and that call sets loopStartTime back to until_time.
            trans.setLoopStartTime(0);
            expandLoopTransactions(all, until_time, calendar, trans);
            for (Object copy : all) {
                // Strictly greater, because a date equal to the previous mark was already made by
                // that run.
                if (((Trans) copy).getCreateDate() > last_loop_time) {
                    result.add(copy);
                }
            }
            return;
        }
        // The first run starts at the transaction's own create date.
        long loopStartTime = createDate;
        if (trans.getLoop() == 1) {
            // Counts daily dates from createDate through until_time inclusive: createDate at 00:00
            // on day 1 and until_time at 10:00 on day 3 give (2 days 10 h / 1 day) + 1 = 3 copies,
            // on days 1, 2 and 3.
            long numDays = ((until_time - loopStartTime) / 86400000L) + 1;
            int index = 0;
            while (true) {
                long step = index;
                if (step >= numDays) {
                    return;
                }
                // Each copy keeps the transaction's data, has loop and loopStartTime 0 so it is a
                // plain entry, and takes this run's time as updateTime; every branch below does
                // the same.
                Trans copy = trans.copy();
                copy.setCreateDate((step * 86400000L) + loopStartTime);
                copy.setLoop(0);
                copy.setLoopStartTime(0);
                copy.setUpdateTime(curTime);
                result.add(copy);
                index++;
            }
        } else if (trans.getLoop() == 2) {
            // Weekly: createDate plus whole 7-day steps of 604800000 ms, counted in fixed
            // milliseconds rather than calendar days.
            long oneWeekDays = ((until_time - loopStartTime) / 604800000L) + 1;
            int index = 0;
            while (true) {
                long step = index;
                if (step >= oneWeekDays) {
                    return;
                }
                Trans copy2 = trans.copy();
                copy2.setCreateDate((step * 604800000L) + loopStartTime);
                copy2.setLoop(0);
                copy2.setLoopStartTime(0);
                copy2.setUpdateTime(curTime);
                result.add(copy2);
                index++;
            }
        } else if (trans.getLoop() == 3) {
            // Every 14 days (1209600000 ms), counted the same way.
            long twoWeekDays = ((until_time - loopStartTime) / 1209600000L) + 1;
            int index = 0;
            while (true) {
                long step = index;
                if (step >= twoWeekDays) {
                    return;
                }
                Trans copy3 = trans.copy();
                copy3.setCreateDate((step * 1209600000L) + loopStartTime);
                copy3.setLoop(0);
                copy3.setLoopStartTime(0);
                copy3.setUpdateTime(curTime);
                result.add(copy3);
                index++;
            }
        } else if (trans.getLoop() == 4) {
            // Every 28 days (2419200000 ms), a fixed length rather than a calendar month.
            long fourWeekDays = ((until_time - loopStartTime) / 2419200000L) + 1;
            int index = 0;
            while (true) {
                long step = index;
                if (step >= fourWeekDays) {
                    return;
                }
                Trans copy4 = trans.copy();
                copy4.setCreateDate((step * 2419200000L) + loopStartTime);
                copy4.setLoop(0);
                copy4.setLoopStartTime(0);
                copy4.setUpdateTime(curTime);
                result.add(copy4);
                index++;
            }
        } else if (trans.getLoop() == 5) {
            // Walks day by day and keeps Monday to Friday only; the caller's calendar is moved and
            // left on the last day checked.
            long allDays = ((until_time - loopStartTime) / 86400000L) + 1;
            int index = 0;
            while (true) {
                long step = index;
                if (step >= allDays) {
                    return;
                }
                long oneDayTime = (step * 86400000L) + loopStartTime;
                calendar.setTimeInMillis(oneDayTime);
                // 跳过周六(7)和周日(1)
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                if (dayOfWeek != 7 && dayOfWeek != 1) {
                    Trans copy5 = trans.copy();
                    copy5.setCreateDate(oneDayTime);
                    copy5.setLoop(0);
                    copy5.setLoopStartTime(0);
                    copy5.setUpdateTime(curTime);
                    result.add(copy5);
                }
                index++;
            }
        } else if (trans.getLoop() == 6) {
            // Same day-by-day walk as the weekday case, with the day test reversed.
            long allDays2 = ((until_time - loopStartTime) / 86400000L) + 1;
            int index = 0;
            while (true) {
                long step = index;
                if (step >= allDays2) {
                    return;
                }
                long weekendTime = (step * 86400000L) + loopStartTime;
                calendar.setTimeInMillis(weekendTime);
                // 只保留周六(7)和周日(1)
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                if (dayOfWeek == 7 || dayOfWeek == 1) {
                    Trans copy6 = trans.copy();
                    copy6.setCreateDate(weekendTime);
                    copy6.setLoop(0);
                    copy6.setLoopStartTime(0);
                    copy6.setUpdateTime(curTime);
                    result.add(copy6);
                }
                index++;
            }
        } else if (trans.getLoop() == 7) {
            // Codes 7, 8 and 9 get their dates from AdManager.getMonthlyTimes with steps of 1, 2
            // and 6 months.
            ArrayList monthTimes = AdManager.getMonthlyTimes(createDate, loopStartTime, until_time, 1);
            int index = 0;
            while (true) {
                if (index >= monthTimes.size()) {
                    return;
                }
                Trans copy7 = trans.copy();
                copy7.setCreateDate(((Long) monthTimes.get(index)).longValue());
                copy7.setLoop(0);
                copy7.setLoopStartTime(0);
                copy7.setUpdateTime(curTime);
                result.add(copy7);
                index++;
            }
        } else if (trans.getLoop() == 8) {
            // Every two months through the same helper.
            ArrayList twoMonthList = AdManager.getMonthlyTimes(createDate, loopStartTime, until_time, 2);
            int index = 0;
            while (true) {
                if (index >= twoMonthList.size()) {
                    return;
                }
                Trans copy8 = trans.copy();
                copy8.setCreateDate(((Long) twoMonthList.get(index)).longValue());
                copy8.setLoop(0);
                copy8.setLoopStartTime(0);
                copy8.setUpdateTime(curTime);
                result.add(copy8);
                index++;
            }
        } else if (trans.getLoop() == 9) {
            // Every six months through the same helper.
            ArrayList sixMonthTimes = AdManager.getMonthlyTimes(createDate, loopStartTime, until_time, 6);
            int index = 0;
            while (true) {
                if (index >= sixMonthTimes.size()) {
                    return;
                }
                Trans copy9 = trans.copy();
                copy9.setCreateDate(((Long) sixMonthTimes.get(index)).longValue());
                copy9.setLoop(0);
                copy9.setLoopStartTime(0);
                copy9.setUpdateTime(curTime);
                result.add(copy9);
                index++;
            }
        } else if (trans.getLoop() == 10) {
            // Yearly dates from getYearlyTimes; this branch uses the outer counter i, which is
            // still 0 here.
            ArrayList yearly_times = AdManager.getYearlyTimes(createDate,loopStartTime,until_time);
            while (i < yearly_times.size()) {
                Trans copy10 = trans.copy();
                copy10.setCreateDate(((Long) yearly_times.get(i)).longValue());
                copy10.setLoop(0);
                copy10.setLoopStartTime(0);
                copy10.setUpdateTime(curTime);
                result.add(copy10);
                i++;
            }
        }
    }

    // 收集一级类别（一级 id 即自身创建时间）
    public static void collectTopCategories(ArrayList categories, ArrayList topCategories) {
        // Appends to topCategories without clearing it and keeps the input order;
        // insertDefaultCategories gives this self-reference to rows with positionL2 0.
        for (int i = 0; i < categories.size(); i++) {
            Category category = (Category) categories.get(i);
            if (category.getLevel1Id() == category.getCreateTime()) {
                topCategories.add(category);
            }
        }
    }

    // 当前日历周期的起止时间
    public final long[] getPeriodRange() {
        // Returns inclusive start and end in ms for the cursor. Cal months are 1-based while the
        // AdManager helpers take 0-based months, hence the -1. An unknown type gives {0, 0}.
        long start;
        long end;
        Cal cal = getCal();
        CalendarType type = cal.getType();
        if (type == CalendarType.TYPE_DAILY) {
            long aimTime = AdManager.getDayStartTime(cal.getYear(),cal.getMonth()-1,cal.getDay());
            // 86399999 is one day minus 1 ms, so end is 23:59:59.999 of that day.
            return new long[]{aimTime, aimTime + 86399999L};
        } else if (type == CalendarType.TYPE_WEEKLY) {
            long aimTime2 = AdManager.getDayStartTime(cal.getYear(),cal.getMonth()-1,cal.getDay());
            // The week runs seven days from the cursor's own day, not from the ledger's week
            // start.
            return new long[]{aimTime2, 604799999L + aimTime2};
        } else if (type == CalendarType.TYPE_MONTHLY) {
            start = AdManager.getMonthStartTime(cal.getYear(),cal.getMonth()-1);
            // December wraps to month 0 of the next year; otherwise the 1-based month passed as
            // 0-based is the next month. E.g. March (3) ends 1 ms before getMonthStartTime(year,
            // 3), which is April 1.
            if (cal.getMonth() == 12) {
                end = AdManager.getMonthStartTime(cal.getYear() + 1, 0);
            } else {
                end = AdManager.getMonthStartTime(cal.getYear(), cal.getMonth());
            }
            end--;
        } else if (type == CalendarType.TYPE_YEARLY) {
            start = AdManager.getYearStartTime(cal.getYear());
            // End is 1 ms before the next year starts.
            end = AdManager.getYearStartTime(cal.getYear() + 1) - 1;
        } else {
            start = 0;
            end = 0;
        }
        return new long[]{start, end};
    }

    // 当前日历周期的显示文字
    public final String getPeriodLabel() {
        // Daily shows the formatted date and weekly shows start ~ start+6 days in short form.
        // Monthly shows the year plus a localized month name from calendarMonthIds at index
        // month-1, and yearly shows the year alone.
        Cal cal = getCal();
        CalendarType type = cal.getType();
        if (type == CalendarType.TYPE_DAILY) {
            long aimTime = AdManager.getDayStartTime(cal.getYear(),cal.getMonth()-1,cal.getDay());
            return AdManager.formatDate(aimTime);
        } else if (type == CalendarType.TYPE_WEEKLY) {
            Calendar tt = Calendar.getInstance();
            // Starting from noon means adding 6 × 24 h lands on the sixth day after, even across a
            // daylight-saving change; 6*24*60*60*1000 is 518400000, within int range.
            tt.set(cal.getYear(), cal.getMonth()-1, cal.getDay(),12,0,0);
            long cur_time = tt.getTimeInMillis() + 6 * 24 * 60 * 60 * 1000;
            tt.setTimeInMillis(cur_time);
            Cal next_cal = new Cal();
            next_cal.setYear(tt.get(Calendar.YEAR));
            next_cal.setMonth(tt.get(Calendar.MONTH)+1);
            next_cal.setDay(tt.get(Calendar.DAY_OF_MONTH));
            String begin = AdManager.formatDateShort(AdManager.getDayStartTime(cal.getYear(),cal.getMonth()-1,cal.getDay()));
            String end = AdManager.formatDateShort(AdManager.getDayStartTime(next_cal.getYear(),next_cal.getMonth()-1,next_cal.getDay()));
            return begin + " ~ " + end;
        } else if (type == CalendarType.TYPE_MONTHLY) {
            return cal.getYear() + " " + App.instance.getResources().getString(OptionLists.calendarMonthIds[cal.getMonth() - 1]);
        } else if (type == CalendarType.TYPE_YEARLY) {
            return cal.getYear() + "";
        } else {
            return "";
        }
    }

    // 未初始化时默认按月显示当前日期
    public final Cal getCal() {
        // Only a call that finds year 0 fills it; otherwise it returns the same mutable object
        // that shiftPeriod changes.
        if (cal.getYear() == 0) {
            cal.setType(CalendarType.TYPE_MONTHLY);
            Calendar instance = Calendar.getInstance();
            int year = instance.get(Calendar.YEAR);
            int month = instance.get(Calendar.MONTH);
            int day = instance.get(Calendar.DAY_OF_MONTH);
            cal.setYear(year);
            // Calendar.MONTH is 0-based; Cal stores months 1-based.
            cal.setMonth(month + 1);
            cal.setDay(day);
        }
        return cal;
    }

    // 按账本的周起始日计算指定时间所在周的起止时间
    public final void computeWeekRange(long[] range, long milli) {
        // Writes into range, which needs at least two slots: the start of the week containing
        // milli by the ledger's week start, and that start plus 7 days minus 1 ms.
        Ledger cur_ledger = getCurrentLedger();
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(cur_ledger.getWeekStart());
        // With 1 minimal day, the week holding January 1 counts as week 1.
        calendar.setMinimalDaysInFirstWeek(1);
        calendar.setTimeInMillis(milli);
        // 保持所在周，再定位到该周的起始日
        calendar.set(Calendar.WEEK_OF_YEAR, calendar.get(Calendar.WEEK_OF_YEAR));
        // Setting DAY_OF_WEEK after the week field moves within that week to its start day; e.g.
        // week start Monday (2) and milli on a Thursday moves back three days.
        calendar.set(Calendar.DAY_OF_WEEK, cur_ledger.getWeekStart());
        long dayMills = AdManager.getDayStartTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        range[0] = dayMills;
        range[1] = dayMills + 604799999L;
    }

    /**
     * Re-runs ensureCurrentLedger when no ledger is cached or the cached one lost priority 1.
     */
    public final Ledger getCurrentLedger() {
        if (currentLedger == null || currentLedger.getPriority() != 1){
            ensureCurrentLedger();
        }
        return currentLedger;
    }

    // 日历切换到上一个/下一个周期，年份限定在 1970~2037
    public final void shiftPeriod(boolean previous) {
        // Works on a copy and at the end writes day, month and year back into the shared cursor,
        // leaving its type as is. Daily and weekly steps go through java.util.Calendar so months
        // and years roll over, while monthly and yearly steps change the fields and leave the
        // cursor unchanged at the year bounds.
        Cal target = new Cal();
        Cal current = getCal();
        target.setDay(current.getDay());
        target.setMonth(current.getMonth());
        target.setYear(current.getYear());
        CalendarType type = current.getType();
        int month = current.getMonth();
        int year = current.getYear();
        if (type == CalendarType.TYPE_DAILY) {
            Calendar tt = Calendar.getInstance();
            tt.set(current.getYear(), current.getMonth() - 1, current.getDay(), 12, 0, 0);
            // E.g. stepping forward from 31 December gives 1 January of the next year, stored with
            // month 1.
            tt.setTimeInMillis(tt.getTimeInMillis() + (previous ? -86400000L : 86400000L));
            target = new Cal();
            target.setYear(tt.get(Calendar.YEAR));
            target.setMonth(tt.get(Calendar.MONTH) + 1);
            target.setDay(tt.get(Calendar.DAY_OF_MONTH));
        } else if (type == CalendarType.TYPE_WEEKLY) {
            Calendar tt = Calendar.getInstance();
            // Stepping from noon in both directions keeps a 168-hour shift on the right date across
            // daylight-saving changes.
            tt.set(current.getYear(), current.getMonth() - 1, current.getDay(), 12, 0, 0);
            tt.setTimeInMillis(tt.getTimeInMillis() + (previous ? -604800000L : 604800000L));
            target = new Cal();
            target.setYear(tt.get(Calendar.YEAR));
            target.setMonth(tt.get(Calendar.MONTH) + 1);
            target.setDay(tt.get(Calendar.DAY_OF_MONTH));
        } else if (type == CalendarType.TYPE_MONTHLY) {
            // Monthly moves reset the day to 1; e.g. going back from January 1970 leaves January
            // 1970, now on day 1.
            target.setDay(1);
            if (previous) {
                if (month == 1) {
                    if (year - 1 >= 1970) {
                        target.setYear(year - 1);
                        target.setMonth(12);
                    }
                } else {
                    target.setMonth(month - 1);
                }
            } else if (month == 12) {
                if (year + 1 <= 2037) {
                    target.setYear(year + 1);
                    target.setMonth(1);
                }
            } else {
                target.setMonth(month + 1);
            }
        } else if (type == CalendarType.TYPE_YEARLY) {
            // Yearly moves keep month and day.
            if (previous && year - 1 >= 1970) {
                target.setYear(year - 1);
            } else if (!previous && year + 1 <= 2037) {
                target.setYear(year + 1);
            }
        }
        current.setDay(target.getDay());
        current.setMonth(target.getMonth());
        current.setYear(target.getYear());
    }

    /** The calendar spinner's measured width, kept for the calendar dialog; 0 until measured. */
    public int spinnerWidth;

    // Reloads only the list of the given types: {0,1} the primary list, any other the secondary.
    public final synchronized void reloadCategories(long ledgerId, int[] types) {
        // Unlike the no-argument version, this takes the ledger id from the caller and refills one
        // list only; an empty types array goes to the secondary list.
        List list = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getCategoryByType(ledgerId, types);
        Collections.sort(list);
        ArrayList target = types.length > 0 && types[0] == 0 ? primaryCategories : secondaryCategories;
        target.clear();
        target.addAll(list);
    }

    // A category of the current ledger's lists, else the one stored under that id.
    public final synchronized Category getCategoryById(long id) {
        // A category's id is its createTime; the primary list is searched first, then the
        // secondary list, before the repository lookup.
        for (Object item : primaryCategories) {
            if (((Category) item).getCreateTime() == id) {
                return (Category) item;
            }
        }
        for (Object item : secondaryCategories) {
            if (((Category) item).getCreateTime() == id) {
                return (Category) item;
            }
        }
        return ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getCategoryById(id);
    }

    /**
     * Insert and update share one path, since the store call inserts or replaces.
     */
    public final void insertBudget(Budget budget) {
        updateBudget(budget);
    }

    public final void updateBudget(Budget budget) {
        ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceBudget(budget).blockingAwait();
        BusEvent.post(504, null, null);
    }

    public final void insertAccount(Account account) {
        updateAccount(account);
    }

    public final void updateAccount(Account account) {
        ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceAccount(account).blockingAwait();
        reloadAccounts();
        BusEvent.post(503, null, null);
    }

    // 指定时间所在月的起止时间
    public final void computeMonthRange(long[] range, long milli) {
        // range[0] is the start of the month holding milli, and range[1] is 1 ms before the same
        // instant a month later. add(2, 1) adds one to field 2, Calendar.MONTH, rolling December
        // into January. E.g. any time in February gives February 1 through 1 ms before March 1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milli);
        range[0] = AdManager.getMonthStartTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
        calendar.setTimeInMillis(range[0]);
        calendar.add(2, 1);
        range[1] = calendar.getTimeInMillis() - 1;
    }

    // 指定时间所在年的起止时间
    public final void computeYearRange(long[] range, long milli) {
        // The year is read from milli in the default time zone; the end is 1 ms before the next
        // year's start.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milli);
        range[0] = AdManager.getYearStartTime(calendar.get(Calendar.YEAR));
        range[1] = AdManager.getYearStartTime(calendar.get(Calendar.YEAR) + 1) - 1;
    }
}
