package app.report;

/**
 * Receives the date picked in DatePickerFragment; month is 0-based, as in Calendar.
 */
public interface DatePickCallback {
    void onDateSelected(int year, int month, int day);
}
