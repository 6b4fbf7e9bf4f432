package app.dialog;

import java.util.Calendar;

/**
 * Date checks of the reminders, and the times Drive reports.
 */
public final class DateTimeUtils {

    /** True when the time lies on another calendar day than now (0, never stamped, included). */
    public static boolean isNotToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return now.get(Calendar.YEAR) != then.get(Calendar.YEAR)
                || now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR);
    }

    /** Milliseconds of an RFC 3339 time (as Drive gives it), or null when it doesn't parse. */
    public static Long parseRfc3339(String time) {
        try {
            return com.google.api.client.util.DateTime.parseRfc3339(time).getValue();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
