package com.veltenor.lykit.util;

import android.content.Context;

import com.veltenor.lykit.R;
import com.veltenor.lykit.util2.DateFormatUtils;
import com.orhanobut.logger.Logger;

import cn.trinea.android.common.util.StringUtils;

import java.util.Date;

public class TimeAgoFormatter {
    /**
     * Null context or empty inputs give null. An unparsable time, or one later than now, gives
     * timeStr back unchanged.
     */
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
        if (!now.before(tDay)) {
            String timeAgo;
            // The difference is in milliseconds.
            long subDays = now.getTime() - tDay.getTime();
            // a month counts as 30 days, a year as 365 days
            if (subDays < 60000L) {
                timeAgo = context.getString(R.string.just_now);
            } else if (subDays < 3600000L) {
                timeAgo = subDays / 60000L + context.getString(R.string.date_minute_ago);
            } else if (subDays < 86400000L) {
                timeAgo = subDays / 3600000L + context.getString(R.string.date_hour_ago);
            } else if (subDays < 2592000000L) {
                timeAgo = subDays / 86400000L + context.getString(R.string.date_day_ago);
            } else if (subDays < 31536000000L) {
                timeAgo = subDays / 2592000000L + context.getString(R.string.date_month_ago);
            } else {
                timeAgo = subDays / 31536000000L + context.getString(R.string.date_year_ago);
            }
            return timeAgo;
        }

        return timeStr;
    }
}
