/*
 * Looks up drawables, text, strings and colors by resource id. When the Resources object is null
 * or the id is not found, each lookup returns a default (null, "" or 0) instead of throwing, and a
 * miss is logged. Drawables and colors pick the theme-aware call on API 23 and above.
 */
package com.veltenor.lykit.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import com.litesuits.orm.db.annotation.NotNull;
import com.orhanobut.logger.Logger;

public class ResourceUtils {
    @NotNull
    private static final String[] EMPTY_STRING_ARRAY = new String[0];
    @NotNull
    private static final int[] EMPTY_INT_ARRAY = new int[0];

    public static Uri getResourceUri(Context context, int resId) {
        // Builds a URI with scheme "res" and the decimal id as its path.
        return new Uri.Builder().scheme("res").path(String.valueOf(resId)).build();
    }

    public static Drawable getDrawable(Context context, int id) {
        Drawable result = null;
        Resources resources = context.getResources();

        if (resources != null) {
            try {
                // Below API 23 the single-argument overload is used; from 23 on, the context's
                // theme is passed so theme attributes resolve.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    result = resources.getDrawable(id);
                } else {
                    result = resources.getDrawable(id, context.getTheme());
                }
            } catch (Resources.NotFoundException ex) {
                Logger.e(ex.getLocalizedMessage());
            }
        }
        return result;
    }

    public static CharSequence getText(Context context, int id) {
        // Returns the empty default when resources are null or the id is missing.
        CharSequence charSequence = "";
        Resources resources = context.getResources();

        if (resources != null) {
            try {
                charSequence = resources.getText(id);
            } catch (Resources.NotFoundException ex) {
                Logger.e(ex.getLocalizedMessage());
            }
        }
        return charSequence;
    }

    public static String getString(Context context, int id) {
        String string = "";
        Resources resources = context.getResources();

        if (resources != null) {
            try {
                string = resources.getString(id);
            } catch (Resources.NotFoundException ex) {
                Logger.e(ex.getLocalizedMessage());
            }
        }
        return string;
    }

    public static int getColor(Context context, int id) {
        // A missed color returns 0, which matches a real fully transparent black color.
        int result = 0;
        Resources resources = context.getResources();

        if (resources != null) {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    result = resources.getColor(id);
                } else {
                    result = resources.getColor(id, context.getTheme());
                }
            } catch (Resources.NotFoundException ex) {
                Logger.e(ex.getLocalizedMessage());
            }
        }
        return result;
    }
}
