/*
 * Sets up the logger under the app name and starts the background GService when the process is
 * created. When memory trimming reaches the background level while no screen is in front, it shuts
 * the app down through AppManager.
 */
package com.calvatro.gravidasafeuser.main;

import android.content.ComponentCallbacks2;

import com.veltenor.lykit.app.App;
import com.veltenor.lykit.util.AppUtils;
import com.calvatro.gravidasafeuser.R;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

/**
 * 应用初始化 && 程序管理器
 */
public class GSApplication extends App {

    @Override
    public void onCreate() {
        super.onCreate();
        // methodCount(5) prints five stack frames with each log line. methodOffset(3) skips the
        // three innermost frames, so the frames shown start outside the logging calls.
        Logger.init(getString(R.string.app_name)).logLevel(LogLevel.FULL).methodCount(5).methodOffset(3);
        Logger.d("========== start");
        GService.start(this);
        Logger.d("========== end");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.t(GSApplication.class.getSimpleName()).w("!!! onLowMemory !!!");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger.t(GSApplication.class.getSimpleName()).w("!!! onTrimMemory !!! " + level);
        // The stop only happens at exactly TRIM_MEMORY_BACKGROUND and only when the app is not in
        // the foreground, so a visible screen is never torn down by this path.
        if (level == ComponentCallbacks2.TRIM_MEMORY_BACKGROUND && !AppUtils.isAppInForeground(this)) {
            Logger.t(GSApplication.class.getSimpleName()).w("Application will commit suicide.");
            AppManager.getInstance().stop();
        }
    }
}
