/*
 * isActivityAlive holds the only liveness test; isActivityValid and isAlive just call it, as
 * hideKeyboard calls hideSoftInput, so every caller gets the same answer.
 */
package com.veltenor.lykit.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Activity liveness checks and hiding the soft keyboard. The liveness checks take a possibly null
 * activity, as BaseFragment.getBaseActivity() may return.
 */
public class KeyboardUtils {

    /**
     * True when the activity is non-null, not finishing and not destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // Activity.isDestroyed() exists only from API 17 (JELLY_BEAN_MR1); below that, a
        // non-finishing activity counts as alive.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }

    public static boolean isActivityValid(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isAlive(Activity activity) {
        return isActivityAlive(activity);
    }

    /**
     * Hides the soft keyboard of the view that has focus, if any.
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        // The keyboard is hidden through the focused view's window token; with no focused view the
        // call does nothing.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flags 0 hides the keyboard with no extra conditions.
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }
}
