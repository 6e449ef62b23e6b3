/*
 * Turns the date picked in a date dialog into a yyyy-MM-dd string and shows it in the edit profile
 * screen's birthday text view.
 */
package com.calvatro.gravidasafeuser.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veltenor.lykit.util2.DateFormatUtils;
import com.orhanobut.logger.Logger;

import java.util.Calendar;

class BirthdayPickerListener implements DatePickerDialog.OnDateSetListener {
    final EditProfileUI ui;

    BirthdayPickerListener(EditProfileUI ui) {
        this.ui = ui;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // DatePicker and Calendar both count months from zero, so monthOfYear passes through
        // unchanged, and 0 prints as 01.
        c.set(year, monthOfYear, dayOfMonth);

        try {
            String dob = DateFormatUtils.formatDateString(c.getTime(),
                    "yyyy-MM-dd");
            ui.mTvBirthday.setText(dob);
        } catch (Exception e) {
            Logger.e(e.getLocalizedMessage());
        }
    }
}
