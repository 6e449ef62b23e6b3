package com.calvatro.gravidasafeuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calvatro.gravidasafeuser.main.AppManager;
import com.calvatro.gravidasafeuser.main.GService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

/**
 * Does for the tests what Android does for the app: runs the service the application starts,
 * and waits for the work the app hands to its threads.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Runs GService as the system would after GSApplication asked for it, until AppManager runs. */
    public static void startService() {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Intent intent = app.getNextStartedService();
        if (intent != null) {
            Robolectric.buildService(GService.class, intent).create().startCommand(0, 1);
        }
        waitFor(() -> AppManager.getInstance().isRunning());
    }

    /** Waits for a condition that other threads make true, running the main looper meanwhile. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper, e.g. for a postDelayed. */
    public static void idleFor(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
