/*
 * Listens for time-tick and screen-on broadcasts registered by AppManager.start. Whenever
 * AppManager reports that it is not running, it asks GService to start again.
 */
package com.calvatro.gravidasafeuser.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RestartReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppManager.getInstance().isRunning()) {
            com.orhanobut.logger.Logger.d("RascalReceiver receiver broadcast, need start GService...");
            GService.start(context);
        }
    }
}
