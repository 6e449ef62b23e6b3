package com.veltenor.lykit.util2;

import cn.trinea.android.common.util.StringUtils;

import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Tools for handling and formatting dates.
 *
 */
public class DateFormatUtils {
    /**
     * Formats a date with a SimpleDateFormat using the default locale.
     * Note that a pattern must be provided.
     *
     * @param date   the date to be formatted
     * @param format the date format to be processed
     * @return the formatted date
     */
    public static String formatDate(Date date, String format) {
        String result = null;
        // A null date or empty pattern returns null. An invalid pattern throws
        // IllegalArgumentException, which is caught, and null is returned.
        if (date != null && !StringUtils.isEmpty(format)) {
            try {
                // A new formatter per call, since SimpleDateFormat keeps mutable state and can't
                // be shared across threads.
                SimpleDateFormat inputDate = new SimpleDateFormat(format, Locale.getDefault());
                result = inputDate.format(date);
            } catch (Exception e) {
                Logger.e(e.getLocalizedMessage());
            }
        }
        return result;
    }

    /**
     * Returns null for empty input or when parsing fails. Parsing is lenient by default, so a
     * month of 13 rolls into the next year.
     */
    public static Date parseDate(String dateStr, String dateFormat) {
        Date result = null;
        if (!StringUtils.isEmpty(dateStr) && !StringUtils.isEmpty(dateFormat)) {
            try {
                // A new formatter per call, since SimpleDateFormat keeps mutable state and can't
                // be shared across threads.
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
                result = sdf.parse(dateStr);
            } catch (Exception e) {
                Logger.e(e.getLocalizedMessage());
            }
        }
        return result;
    }

    /**
     * Adds a number of days to a date returning a new object.
     * The original date object is unchanged.
     *
     * @param date the date, may be null
     * @param days the amount to add, may be negative
     * @return the new date object with the amount added, null if date is null
     */
    public static Date addDays(final Date date, final int days) {
        // Calendar.DATE adds calendar days, so Jan 31 plus 1 gives Feb 1, and a negative count
        // goes back.
        return addField(date, Calendar.DATE, days);
    }

    /**
     * Adds to a date returning a new object.
     * The original date object is unchanged.
     *
     * @param date  the date, may be null
     * @param field the field from <code>Calendar</code>
     * @param amount        the amount to add, may be negative
     * @return the new date object with the amount added, null if date is null or on errors
     */
    private static Date addField(final Date date, final int field, final int amount) {
        Date result = null;
        if (date != null) {
            try {
                // Uses the default time zone, so days roll over at local midnight.
                final Calendar c = Calendar.getInstance();
                c.setTime(date);
                c.add(field, amount);
                result = c.getTime();
            } catch (Exception e) {
                Logger.e(e.getLocalizedMessage());
            }
        }
        return result;
    }

    /**
     * Formats a date with a SimpleDateFormat using the default locale.
     * Note that a pattern must be provided.
     *
     * @param date   the date to be formatted
     * @param format the date format to be processed
     * @return the date string of formatted
     */
    public static String formatDateString(Date date, String format) {
        String result = null;
        // Same rules as formatDate: null date, empty pattern or an invalid pattern returns null.
        if (date != null && !StringUtils.isEmpty(format)) {
            try {
                SimpleDateFormat inputDate = new SimpleDateFormat(format, Locale.getDefault());
                result = inputDate.format(date);
            } catch (Exception e) {
                Logger.e(e.getLocalizedMessage());
            }
        }
        return result;
    }
}
