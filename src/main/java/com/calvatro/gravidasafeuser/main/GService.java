/*
 * A started service that keeps the app running. start() launches it. onCreate subscribes it to the
 * default EventBus and queues ServiceInitTask on the SerialExecutor, and a ServiceEvent with state
 * STOPED makes it stop itself. onDestroy unsubscribes before telling AppManager to stop. Binding
 * is not supported.
 */
package com.calvatro.gravidasafeuser.main;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.veltenor.lykit.app.SerialExecutor;
import com.calvatro.gravidasafeuser.event.ServiceEvent;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;

public class GService extends Service {

    public static void start(Context context) {
        Logger.d("start GService");
        context.startService(new Intent(context, GService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.d("onBind");
        // Returning null means no client can bind; the service only runs in started mode.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("GService.onCreate() starting.");
        // Subscribed before the init task is queued, so the service is already listening for
        // events when that task runs.
        EventBus.getDefault().register(this);
        SerialExecutor.execute(new ServiceInitTask(this));
        Logger.d("GService.onCreate() end.");
    }

    /**
     * EventBus delivers onEventAsync on a background thread. Null events or states are dropped.
     * stopSelf leads to onDestroy, which stops AppManager.
     */
    public void onEventAsync(ServiceEvent event) {
        if (event != null && event.state != null && event.state == ServiceEvent.ServiceState.STOPED) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getInstance().stop();
        Logger.d("GService.onDestory");
    }

    @Override
    public boolean stopService(Intent name) {
        Logger.d("GService.stopService()");
        AppManager.getInstance().stop();
        return super.stopService(name);
    }

}
