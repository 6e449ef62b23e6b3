/*
 * Offers package and intent queries plus a foreground test. isAppInForeground chooses its source
 * by API level: before Lollipop it reads the top activity of the most recent task; from Lollipop
 * on it collects the packages of processes with foreground importance. It then reports whether
 * this app's package is among them.
 */
package com.veltenor.lykit.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import cn.trinea.android.common.util.ArrayUtils;
import cn.trinea.android.common.util.StringUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppUtils {
    public static String getPackageName(Context context) {
        // A null context gives an empty string instead of throwing.
        return context != null ? context.getPackageName() : "";
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity resolves the intent under the default-category match.
        return list.size() > 0;
    }

    public static String[] getTopPackages(ActivityManager am) {
        ComponentName cName = am.getRunningTasks(1).get(0).topActivity;
        return new String[]{cName.getPackageName()};
    }

    public static String[] getForegroundPackages(ActivityManager am) {
        Set<String> result = new HashSet<>();
        for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // One process can host several packages, so its whole pkgList is added; the set
                // removes duplicates across processes.
                result.addAll(Arrays.asList(processInfo.pkgList));
            }
        }
        return result.toArray(new String[result.size()]);
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String[] packages;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            packages = getTopPackages(am);
        } else {
            packages = getForegroundPackages(am);
        }
        if (ArrayUtils.isEmpty(packages)) {
            return false;
        }
        for (String pkg : packages) {
            // The comparison accepts any matching entry, so a shared process that lists this
            // package also counts as foreground.
            if (StringUtils.isEquals(pkg, AppUtils.getPackageName(context))) {
                return true;
            }
        }
        return false;
    }
}
