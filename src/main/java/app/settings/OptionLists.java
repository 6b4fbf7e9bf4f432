/*
 * Holds fixed lookup tables: string id arrays for periods, weekdays, months, budget periods, lock
 * questions and notification texts, plus locale lists and subscription product ids. The class is
 * abstract and has only static final fields, so its data is read directly and not through an
 * instance.
 */
package app.settings;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Locale;

import static com.manager.money.StringIds.*;

public abstract class OptionLists {

    public static final int[] globalPeriodIds = {
            global_daily,
            global_weekly,
            global_monthly,
            global_yearly
    };

    /**
     * Index 0 holds calendar_week_7 and indexes 1 to 6 hold calendar_week_1 to calendar_week_6, so
     * index i maps to week i except at 0.
     */
    public static final int[] calendarWeekIds = {
            calendar_week_7,
            calendar_week_1,
            calendar_week_2,
            calendar_week_3,
            calendar_week_4,
            calendar_week_5,
            calendar_week_6
    };

    /**
     * Index i holds calendar_month_(i+1), e.g. index 0 is calendar_month_1 and index 11 is
     * calendar_month_12.
     */
    public static final int[] calendarMonthIds = {
            calendar_month_1,
            calendar_month_2,
            calendar_month_3,
            calendar_month_4,
            calendar_month_5,
            calendar_month_6,
            calendar_month_7,
            calendar_month_8,
            calendar_month_9,
            calendar_month_10,
            calendar_month_11,
            calendar_month_12
    };

    public static final int[] budgetPeriodIds = {
            budget_week,
            budget_month,
            budget_year,
            budget_custom
    };

    public static final int[] lockQuestionIds = {
            lock_question1,
            lock_question2,
            lock_question3
    };

    /**
     * Index 0 is null, so any reader must handle a null entry before using it as a Locale; the
     * remaining 23 entries are real locales.
     */
    public static final List supportedLocales = CollectionsKt.listOf(new Locale[] {
            null,
            new Locale("de"),
            new Locale("es"),
            new Locale("en"),
            new Locale("fil"),
            new Locale("fr"),
            new Locale("in"),
            new Locale("it"),
            new Locale("ms"),
            new Locale("pt"),
            new Locale("ru"),
            new Locale("vi"),
            new Locale("tr"),
            new Locale("ar"),
            new Locale("fa"),
            new Locale("hi"),
            new Locale("te"),
            new Locale("th"),
            new Locale("ko"),

            Locale.TAIWAN,
            Locale.SIMPLIFIED_CHINESE,

            new Locale("ja"),
            new Locale("nl"),
            new Locale("pl")
    });

    /**
     * Runs from the sun-named entry at index 0 to the sat-named one at index 6; notiNightIds uses
     * the same order, so one index selects the same weekday name in both arrays.
     */
    public static final int[] notiDayIds = {
            noti_day_sun,
            noti_day_mon,
            noti_day_tues,
            noti_day_wen,
            noti_day_thur,
            noti_day_fri,
            noti_day_sat
    };

    public static final int[] notiNightIds = {
            noti_night_sun,
            noti_night_mon,
            noti_night_tues,
            noti_night_wen,
            noti_night_thur,
            noti_night_fri,
            noti_night_sat
    };

    public static final List vipMonthlySkus = CollectionsKt.listOf(new String[]{"vip_monthly", "vip_monthly2"});

    public static final List vipYearlySkus = CollectionsKt.listOf(new String[]{"vip_yearly", "vip_12month_yearly", "vip_yearly2", "vip_12month_yearly2"});

    /**
     * Holds the same 23 locales and leading null as supportedLocales but in another order, so an
     * index does not carry over between them: index 1 is de there and en here.
     */
    public static final List storeLocales = CollectionsKt.listOf(new Locale[]{
            null,
            new Locale("en"),
            new Locale("es"),
            new Locale("de"),
            new Locale("fil"),
            new Locale("fr"),
            new Locale("in"),
            new Locale("it"),
            new Locale("ms"),
            new Locale("pt"),
            new Locale("te"),
            new Locale("hi"),
            new Locale("th"),
            new Locale("ko"),
            new Locale("ru"),
            Locale.TAIWAN,
            Locale.SIMPLIFIED_CHINESE,
            new Locale("ja"),
            new Locale("vi"),
            new Locale("tr"),
            new Locale("ar"),
            new Locale("fa"),
            new Locale("nl"),
            new Locale("pl")
    });

}
