/*
 * Connectivity receiver registered by AppManager.start; each broadcast asks NetworkUtils to
 * refresh the network state from the given context.
 */
package com.calvatro.gravidasafeuser.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class InitReceiver extends BroadcastReceiver {

    final AppManager service;

    InitReceiver(AppManager service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        com.veltenor.lykit.util.NetworkUtils.update(context);
    }
}
