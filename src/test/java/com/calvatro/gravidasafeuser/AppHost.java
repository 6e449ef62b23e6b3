/*
 * Drives the Robolectric main looper by hand. waitFor polls a condition while it advances that
 * looper's clock and sleeps in real time, so the app's own threads make progress. The server lasts
 * for the whole test process, and newProcess clears the app's singletons, so a simulated restart
 * meets the same server with fresh app state. loggedIn chains server, service and account calls to
 * give a test a user who is already logged in.
 */
package com.calvatro.gravidasafeuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calvatro.gravidasafeuser.common.enums.VerifyType;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.AppManager;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.veltenor.lykit.util.Md5Utils;
import com.calvatro.gravidasafeuser.main.GService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.time.Duration;

import server.StubServer;

/**
 * Does for the tests what Android does for the app: runs the service the application starts,
 * and waits for the work the app hands to its threads.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Kept for the whole test process and never stopped here, so every test shares one server and
     * its recorded codes.
     */
    private static StubServer server;

    /** The stand-in server on the port of the app's setting, started once per test process. */
    public static StubServer server() {
        if (server == null) {
            server = StubServer.start(8089);
        }
        return server;
    }

    /**
     * Ends the app's process as far as its static state goes, and starts it again the way
     * GSApplication does, so that the next start runs as it would after a restart.
     */
    public static void newProcess() throws Exception {
        // Each pair is a class and the name of one of its static fields. A singleton not listed
        // here keeps its state across newProcess. A renamed field makes getDeclaredField throw
        // NoSuchFieldException.
        Object[][] singletons = {
                {de.greenrobot.event.EventBus.class, "defaultInstance"},
                {AppManager.class, "instance"},
                {GravidaManager.class, "instance"},
                {ApiClient.class, "instance"},
        };
        for (Object[] singleton : singletons) {
            Field field = ((Class<?>) singleton[0]).getDeclaredField((String) singleton[1]);
            field.setAccessible(true);
            // A null receiver, because the fields are static.
            field.set(null, null);
        }
        GService.start(RuntimeEnvironment.getApplication());
        // Runs the service start that is now queued, then waits for AppManager.
        startService();
    }

    /**
     * Starts the server and the app, and registers and logs in a new user with the code the
     * server sent, through the app's own account calls. Returns the user's id.
     */
    public static long loggedIn(String phone) {
        StubServer server = server();
        startService();
        // The callback ignores the result; the code is read from the server instead.
        ApiClient.newInstance().sendSms(phone, VerifyType.REGISTER, new ApiCallback() {
            @Override
            public void success(ApiState state, String msg) {
            }
        });
        waitFor(() -> server.lastCode(phone) != null);
        // Recording the old id makes the wait end only when a new user is logged in, not when an
        // earlier login is still active.
        long before = GravidaManager.getInstance().getGravidaId();
        // The password sent is the upper-cased Md5Utils.md5 of "secret1", the plain password
        // AccountTest also uses.
        GravidaManager.getInstance().register(phone, Md5Utils.md5("secret1").toUpperCase(), server.lastCode(phone));
        waitFor(() -> GravidaManager.getInstance().isLoggedIn() && GravidaManager.getInstance().getGravidaId() != before);
        return GravidaManager.getInstance().getGravidaId();
    }

    /** Runs GService as the system would after GSApplication asked for it, until AppManager runs. */
    public static void startService() {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Takes the queued intent off the queue. A second call finds none, builds no service, and
        // only waits.
        Intent intent = app.getNextStartedService();
        if (intent != null) {
            // create() and then startCommand with flags 0 and startId 1, the order in which the
            // system would drive the service.
            Robolectric.buildService(GService.class, intent).create().startCommand(0, 1);
        }
        waitFor(() -> AppManager.getInstance().isRunning());
    }

    /** Waits for a condition that other threads make true, running the main looper meanwhile. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // A 15 s deadline in real time; after that the test fails with "timed out".
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The app's clock moves with the waiting, so delayed posts come due too.
            idleFor(20);
            try {
                // Real sleeping gives the app's background threads time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Once the condition holds, runs the tasks already due on the main looper, so whatever was
        // posted together with the result has finished before the caller checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper, e.g. for a postDelayed. */
    public static void idleFor(long millis) {
        // Advances the looper's clock by this amount and runs every task due inside that window.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        // Takes the entry off the queue, so a second call returns the next started activity or
        // null.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
