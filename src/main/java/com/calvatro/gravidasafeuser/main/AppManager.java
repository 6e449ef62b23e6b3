package com.calvatro.gravidasafeuser.main;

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

    private static AppManager instance;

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
            b.a.a.c_2.a().a(this);

            PreferencesUtils.PREFERENCE_NAME = ResourceUtils.getString(context, R.string.preference_name);
            tables = new TableCreator();
            String databaseName = ResourceUtils.getString(context, R.string.database_name)
                    + PreferencesUtils.getLong(context, "KeyLastLoginId", -1);

            if (!LiteOrmDatabase.getInstance().init(context, databaseName, false, tables)) {
                com.d.a.d_2.a("init database " + databaseName + "failed", new Object[0]);
                b.a.a.c_2.a().c(new ServiceEvent(ServiceEvent.ServiceState.STOPED));
            } else {

                PushManager.getInstance().initialize(context.getApplicationContext());

                GravidaManager.getInstance().init(context);
                ReceiverRegistrar.registerConnectivityReceiver(context, new InitReceiver(this));

                RestartReceiver restartReceiver = new RestartReceiver();
                ReceiverRegistrar.registerTimeTickReceiver(context, restartReceiver);
                ReceiverRegistrar.registerScreenOnReceiver(context, restartReceiver);

                running = true;
                b.a.a.c_2.a().c(new ServiceEvent(ServiceEvent.ServiceState.STARTED));
            }
        } else {
            running = false;
            b.a.a.c_2.a().c(new ServiceEvent(ServiceEvent.ServiceState.STOPED));
        }
    }

    public synchronized void stop() {
        if (running) {
            LiteOrmDatabase.getInstance().closeDatabase();
            tables = null;
            b.a.a.c_2.a().c(new ServiceEvent(ServiceEvent.ServiceState.STOPED));
            b.a.a.c_2.a().b(this);

            MobclickAgent.onKillProcess(context);

            PushManager.getInstance().stopService(context);

            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            manager.killBackgroundProcesses(AppUtils.getPackageName(context));
            System.exit(0);

            running = false;
            context = null;
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void onEventMainThread(com.veltenor.lykit.util.NetworkMonitor.NetworkEvent event) {
        com.d.a.d_2.b(event.state.toString());
    }

}
