/*
 * Process-wide singleton that starts and stops the app's background services. start takes the
 * application context, names the preferences file, and opens a per-user database named from the
 * database_name resource plus the id stored under KeyLastLoginId. Only if that open succeeds does
 * it start push, initialize GravidaManager, register the broadcast receivers and post STARTED; if
 * the context is missing or the open fails, it posts STOPED. The TableCreator kept in tables is
 * reused by GravidaManager whenever it reopens the database after a login.
 */
package com.calvatro.gravidasafeuser.main;

import de.greenrobot.event.EventBus;

import android.app.ActivityManager;
import android.content.Context;

import cn.trinea.android.common.util.PreferencesUtils;

import com.veltenor.lykit.db.LiteOrmDatabase;
import com.veltenor.lykit.util.AppUtils;
import com.veltenor.lykit.util.ReceiverRegistrar;
import com.veltenor.lykit.util.ResourceUtils;
import com.igexin.sdk.PushManager;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.event.ServiceEvent;
import com.umeng.analytics.MobclickAgent;

public class AppManager {

    private static final Object LOCK = new Object();

    /**
     * volatile so that the unlocked first check in getInstance sees a fully constructed instance.
     */
    private static volatile AppManager instance;

    private Context context;
    private boolean running;
    TableCreator tables;

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    private AppManager() {
    }

    public void start() {
        this.context = GSApplication.getAppContext();
        if (this.context != null) {
            EventBus.getDefault().register(this);

            // Set before any preference is read, because the KeyLastLoginId lookup below reads
            // whichever preferences file this names.
            PreferencesUtils.PREFERENCE_NAME = ResourceUtils.getString(context, R.string.preference_name);
            tables = new TableCreator();
            // With no stored id the default -1 is appended, so before any login the name ends in
            // "-1"; after a login with id 42 it ends in "42".
            String databaseName = ResourceUtils.getString(context, R.string.database_name)
                    + PreferencesUtils.getLong(context, "KeyLastLoginId", -1);

            // If this fails, running stays false and no receivers are registered.
            if (!LiteOrmDatabase.getInstance().init(context, databaseName, false, tables)) {
                com.orhanobut.logger.Logger.d("init database " + databaseName + "failed");
                EventBus.getDefault().post(new ServiceEvent(ServiceEvent.ServiceState.STOPED));
            } else {

                PushManager.getInstance().initialize(context.getApplicationContext());

                GravidaManager.getInstance().init(context);
                ReceiverRegistrar.registerConnectivityReceiver(context, new InitReceiver(this));

                // One receiver instance serves both time-tick and screen-on broadcasts.
                RestartReceiver restartReceiver = new RestartReceiver();
                ReceiverRegistrar.registerTimeTickReceiver(context, restartReceiver);
                ReceiverRegistrar.registerScreenOnReceiver(context, restartReceiver);

                running = true;
                EventBus.getDefault().post(new ServiceEvent(ServiceEvent.ServiceState.STARTED));
            }
        } else {
            running = false;
            EventBus.getDefault().post(new ServiceEvent(ServiceEvent.ServiceState.STOPED));
        }
    }

    /**
     * Does nothing unless start completed successfully. STOPED is posted before this object
     * unregisters from the bus, then analytics and push are stopped and background processes for
     * the package are killed.
     */
    public synchronized void stop() {
        if (running) {
            LiteOrmDatabase.getInstance().closeDatabase();
            tables = null;
            EventBus.getDefault().post(new ServiceEvent(ServiceEvent.ServiceState.STOPED));
            EventBus.getDefault().unregister(this);

            MobclickAgent.onKillProcess(context);

            PushManager.getInstance().stopService(context);

            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            manager.killBackgroundProcesses(AppUtils.getPackageName(context));
            // Ends the process.
            System.exit(0);

            running = false;
            context = null;
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Called on the main thread because start registers this object with the default EventBus; it
     * only logs the new network state.
     */
    public void onEventMainThread(com.veltenor.lykit.util.NetworkUtils.NetworkStateEvent event) {
        com.orhanobut.logger.Logger.e(event.state.toString());
    }

}
