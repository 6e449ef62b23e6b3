/*
 * Sets up process-wide state when the app starts: it stores the application context, records the
 * thread running onCreate with a Handler bound to it, installs LeakCanary's watcher, initializes
 * Fresco and prepares the image cache directories. Static getters expose these values, so each
 * returns null until onCreate has run.
 */
package com.veltenor.lykit.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.veltenor.lykit.db.ImageCacheDirs;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.logger.Logger;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class App extends Application {

    private static Context appContext;

    private static Handler mainHandler;
    private static Thread mainThread;

    private static RefWatcher refWatcher;

    public static Context getAppContext() {
        return appContext;
    }

    public static void runOnMainThread(Runnable runnable) {
        // Before onCreate both fields are null, so the runnable is dropped and only a log line is
        // written. On the recorded thread it runs at once; from any other thread it is queued to
        // that thread's looper.
        if (mainHandler != null && mainThread != null) {
            if (Thread.currentThread() == mainThread) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        } else {
            Logger.d("error, main thread is null", new Object[0]);
        }
    }

    public static RefWatcher getRefWatcher() {
        return refWatcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;

        mainThread = Thread.currentThread();
        mainHandler = new Handler();

        refWatcher = LeakCanary.install(this);

        Fresco.initialize(this);

        ImageCacheDirs.getInstance().init(this);
    }
}
