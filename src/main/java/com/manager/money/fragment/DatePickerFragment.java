/*
 * Shows a platform DatePickerDialog opened at a stored start time, optionally bounded below by a
 * minimum date, and forwards the chosen year, month and day to a DatePickCallback when one is set.
 */
package com.manager.money.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.manager.money.StyleIds;

import app.report.DatePickCallback;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Stays null until setOnDateSetCallback; a picked date is then dropped.
     */
    public DatePickCallback callback = null;

    public static DatePickerFragment newInstance(long initDate) {
        DatePickerFragment fragment = new DatePickerFragment();

        Bundle args = new Bundle();
        args.putLong("initDate", initDate);
        fragment.setArguments(args);

        return fragment;
    }

    public static DatePickerFragment newInstance(long initDate, long minDate) {
        DatePickerFragment fragment = new DatePickerFragment();

        Bundle args = new Bundle();
        args.putLong("initDate", initDate);
        args.putLong("minDate", minDate);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must come from a newInstance method, since getArguments() is used without a
        // null check.
        long initDate = getArguments().getLong("initDate");
        // The one-argument newInstance stores no minDate, so getLong returns its default of 0
        // here.
        long minDate = getArguments().getLong("minDate");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initDate);

        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, as DatePickerDialog expects; March is 2.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(
                getActivity(),
                StyleIds.DatePickerDialogLStyle,
                this,
                year,
                month,
                day
        );

        // A min date of 0 means no lower limit was given.
        if (minDate != 0L) {
            dialog.getDatePicker().setMinDate(minDate);
        }

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        DatePickCallback callback = this.callback;
        if (callback != null) {
            // Values pass through unchanged, so month stays zero-based: picking 5 March sends
            // (year, 2, 5).
            callback.onDateSelected(year, month, day);
        }
    }

    public void setOnDateSetCallback(DatePickCallback callback) {
        this.callback = callback;
    }
}
