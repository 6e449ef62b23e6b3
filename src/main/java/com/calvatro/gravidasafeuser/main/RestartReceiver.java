package com.calvatro.gravidasafeuser.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RestartReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppManager.getInstance().isRunning()) {
            com.d.a.d_2.a("RascalReceiver receiver broadcast, need start GService...", new Object[0]);
            GService.start(context);
        }
    }
}
