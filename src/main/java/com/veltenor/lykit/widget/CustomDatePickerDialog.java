/*
 * Sets both bounds directly on the dialog's DatePicker, so they can be applied any time after
 * construction.
 */
package com.veltenor.lykit.widget;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * A DatePickerDialog with a lower bound (setMinDate, month zero-based like the constructor's) and,
 * with setOnlyEnable(true), an upper bound of today.
 */
public class CustomDatePickerDialog extends DatePickerDialog {

    public CustomDatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
    }

    public void setMinDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the bound is midnight of that day; without it, the
        // current time of day would carry over into the bound.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        getDatePicker().setMinDate(calendar.getTimeInMillis());
    }

    /**
     * True allows only dates up to today; false leaves the picker's default upper bound.
     */
    public void setOnlyEnable(boolean onlyEnable) {
        if (onlyEnable) {
            // The bound is the instant of this call; a dialog left open past midnight still stops
            // at the day on which this was called.
            getDatePicker().setMaxDate(System.currentTimeMillis());
        }
    }
}
