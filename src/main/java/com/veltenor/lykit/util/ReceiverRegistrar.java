/*
 * Registers a receiver for one system broadcast each: the per-minute time tick, the screen turning
 * on, or a connectivity change. The caller keeps the receiver and must unregister it on the same
 * context.
 */
package com.veltenor.lykit.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class ReceiverRegistrar {
    public static void registerTimeTickReceiver(Context context, BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    public static void registerScreenOnReceiver(Context context, BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    public static void registerConnectivityReceiver(Context context, BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
