/*
 * Converts between a due date and a last-menses date as "yyyy-MM-dd" strings. It also turns a
 * last-menses date into a pregnancy period or a week-and-day title, measured against the current
 * clock. The due-date methods first call due2Menses and then reuse the menses-based methods, so
 * both paths share one calculation. Parse errors are caught and logged, and each method then takes
 * a fallback result: null, ALL or a fixed label.
 */
package com.calvatro.gravidasafeuser.common.helper;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.util2.DateFormatUtils;
import com.orhanobut.logger.Logger;
import com.calvatro.gravidasafeuser.common.enums.PeriodType;

import java.util.Date;

public class DatumHelper {

    /**
     * Returns null for null or empty input and for any text that fails to parse.
     */
    public static String due2Menses(String due) {
        String menses = null;

        if (!StringUtils.isEmpty(due)) {
            try {
                // the last menses is taken as 279 days before the due date
                menses = DateFormatUtils.formatDate(DateFormatUtils.addDays(DateFormatUtils.parseDate(due, "yyyy-MM-dd"), -279), "yyyy-MM-dd");
            } catch (Exception e) {
                Logger.e(e.getLocalizedMessage());
            }
        }

        return menses;
    }

    public static PeriodType due2PeriodType(String due) {
        return menses2PeriodType(due2Menses(due));
    }

    public static String due2Title(String due) {
        return menses2Title(due2Menses(due));
    }

    /**
     * Uses the same 279-day offset as due2Menses in the opposite direction. Null or empty input
     * and parse failures give null.
     */
    public static String menses2Due(String menses) {
        String due = null;

        if (!StringUtils.isEmpty(menses)) {
            try {
                due = DateFormatUtils.formatDate(DateFormatUtils.addDays(DateFormatUtils.parseDate(menses, "yyyy-MM-dd"), 279), "yyyy-MM-dd");
            } catch (Exception e) {
                Logger.e(e.getLocalizedMessage());
            }
        }

        return due;
    }

    public static PeriodType menses2PeriodType(String menses) {
        Date date = null;

        try {
            date = DateFormatUtils.parseDate(menses, "yyyy-MM-dd");
        } catch (Exception e) {
            Logger.e(e.getLocalizedMessage());
        }

        PeriodType periodType;

        if (date == null) {
            periodType = PeriodType.ALL;
        } else {
            // Counts whole days since the menses date, plus one, so the menses day itself counts
            // as day 1. Division truncates toward zero, so a date less than a day ahead also gives
            // 1. Example: 91 days elapsed gives mesDays 92 and mesWeeks 13, which is MEDIUM.
            long mesDays = (new Date().getTime() - date.getTime()) / (1000 * 60 * 60 * 24) + 1;
            long mesWeeks = mesDays / 7;

            // Week bands are 0–12, 13–27, 28–37 and 38–40; a negative day count or any week above
            // 40 falls through to ALL.
            if (mesDays >= 0 && mesWeeks <= 12) {
                periodType = PeriodType.EARLY;
            } else if (mesWeeks >= 13 && mesWeeks <= 27) {
                periodType = PeriodType.MEDIUM;
            } else if (mesWeeks >= 28 && mesWeeks <= 37) {
                periodType = PeriodType.LASTER;
            } else if (mesWeeks >= 38 && mesWeeks <= 40) {
                periodType = PeriodType.AFTER;
            } else {
                periodType = PeriodType.ALL;
            }
        }

        return periodType;
    }

    public static String menses2Title(String menses) {
        Date date = null;

        try {
            date = DateFormatUtils.parseDate(menses, "yyyy-MM-dd");
        } catch (Exception e) {
            Logger.e(e.getLocalizedMessage());
        }

        String title;

        if (date == null) {
            title = "未知";
        } else {
            long mesDays = (new Date().getTime() - date.getTime()) / (1000 * 60 * 60 * 24) + 1;
            long mesWeeks = mesDays / 7;
            // Example: mesDays 45 gives 6 whole weeks and 3 days left.
            long mesDaysLeft = mesDays % 7;

            // Negative counts and weeks above 40 each get their own fixed label, separate from the
            // one used when parsing fails.
            if (mesDays < 0) {
                title = "未孕";
            } else if (mesWeeks > 40) {
                title = "产后";
            } else {
                title = "孕" + mesWeeks + "周" + mesDaysLeft + "天";
            }
        }

        return title;
    }
}
