/*
 * Turns a timestamp string, parsed with the given format, into a relative label such as minutes or
 * days ago. A null context, empty text or empty format gives null; an unparsable or future time
 * returns the input unchanged.
 */
package com.veltenor.lykit.util;

import android.content.Context;

import com.veltenor.lykit.R;
import com.veltenor.lykit.util2.DateFormatUtils;
import com.orhanobut.logger.Logger;

import cn.trinea.android.common.util.StringUtils;

import java.util.Date;

public class TimeAgoFormatter {
    public static String formatTimeAgo(Context context, String timeStr, String format) {
        if (context == null || StringUtils.isEmpty(timeStr)
                || StringUtils.isEmpty(format)) {
            return null;
        }

        Date tDay;
        try {
            tDay = DateFormatUtils.parseDate(timeStr, format);
            if (tDay == null) {
                return timeStr;
            }
        } catch (Exception e) {
            Logger.e(e.getLocalizedMessage());
            return timeStr;
        }

        Date now = new Date();
        // A time equal to now counts as past and falls in the just-now band.
        if (!now.before(tDay)) {
            String timeAgo;
            long diffMillis = now.getTime() - tDay.getTime();
            // a month counts as 30 days, a year as 365 days
            if (diffMillis < 60000L) {
                timeAgo = context.getString(R.string.just_now);
            } else if (diffMillis < 3600000L) {
                timeAgo = diffMillis / 60000L + context.getString(R.string.date_minute_ago);
            } else if (diffMillis < 86400000L) {
                // Integer division floors each unit, e.g. 125 minutes is 7,500,000 ms, which is in
                // the hour band, and 7,500,000 / 3,600,000 gives 2.
                timeAgo = diffMillis / 3600000L + context.getString(R.string.date_hour_ago);
            } else if (diffMillis < 2592000000L) {
                timeAgo = diffMillis / 86400000L + context.getString(R.string.date_day_ago);
            } else if (diffMillis < 31536000000L) {
                // e.g. 45 days is 3,888,000,000 ms, past the 30-day limit, and 3,888,000,000 /
                // 2,592,000,000 gives 1 month.
                timeAgo = diffMillis / 2592000000L + context.getString(R.string.date_month_ago);
            } else {
                timeAgo = diffMillis / 31536000000L + context.getString(R.string.date_year_ago);
            }
            return timeAgo;
        }

        return timeStr;
    }
}
