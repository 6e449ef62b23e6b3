// Stand-in for trinea android-common ScreenUtils: dp to px by the display density.
package cn.trinea.android.common.util;

import android.content.Context;

public class ScreenUtils {

    public static float dpToPx(Context context, float dp) {
        return context == null ? -1 : dp * context.getResources().getDisplayMetrics().density;
    }
}
