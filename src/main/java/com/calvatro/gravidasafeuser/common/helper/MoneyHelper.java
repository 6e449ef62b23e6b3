/*
 * Formats an amount in hundredths as a decimal followed by the resource currency label.
 */
package com.calvatro.gravidasafeuser.common.helper;

import android.content.Context;

import com.calvatro.gravidasafeuser.R;

public class MoneyHelper {

    public static String parseMoney(Context context, int money) {
        // A null context gives null; 1250 gives 12.5.
        return context == null ? null : (money / 100f) + context.getString(R.string.common_rmb);
    }

}
