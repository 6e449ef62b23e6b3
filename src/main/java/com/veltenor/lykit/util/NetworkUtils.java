/*
 * Reads the system connectivity service through getActiveNetworkInfo, the only place that touches
 * it. isNetworkConnected, its alias isNetworkAvailable, and getNetworkState all build on that
 * call, and update() posts the result on the default EventBus. A null context or a missing service
 * both read as no network.
 */
package com.veltenor.lykit.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import de.greenrobot.event.EventBus;

/**
 * Connectivity checks, and the network state event that BaseActivity and the app receive on
 * EventBus (onEventMainThread(NetworkStateEvent)).
 */
public class NetworkUtils {

    public enum NetworkState {
        WIFI, MOBILE, OTHER, NOT_CONNECTED
    }

    public static class NetworkStateEvent {
        /**
         * Final, so subscribers see the state as it was when posted.
         */
        public final NetworkState state;

        public NetworkStateEvent(NetworkState state) {
            this.state = state;
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service gives null info, which every caller treats as not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static NetworkState getNetworkState(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that is present but not connected counts as NOT_CONNECTED. This is checked
        // before the type, so a disconnected Wi-Fi is never reported as WIFI.
        if (info == null || !info.isConnected()) {
            return NetworkState.NOT_CONNECTED;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkState.WIFI;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetworkState.MOBILE;
        }
        // Any other connected type, for example TYPE_ETHERNET.
        return NetworkState.OTHER;
    }

    /**
     * Reads the current connectivity and posts it as a NetworkStateEvent. Called on every
     * CONNECTIVITY_ACTION broadcast.
     */
    public static void update(Context context) {
        // The state is read at call time. onEventMainThread subscribers receive it on the main
        // thread, whatever thread calls this.
        EventBus.getDefault().post(new NetworkStateEvent(getNetworkState(context)));
    }
}
