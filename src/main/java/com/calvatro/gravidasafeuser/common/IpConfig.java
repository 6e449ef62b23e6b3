/*
 * Builds the URLs of the server's help, protocol and about pages by joining the configured server
 * address, the fixed app path and a page path.
 */
package com.calvatro.gravidasafeuser.common;

import com.veltenor.lykit.app.App;
import com.calvatro.gravidasafeuser.R;

/**
 * Where the server is: its address comes from the setting server_address in res/values.
 */
public class IpConfig {

    public static String getServerAddress() {
        // Read from the application's resources on every call rather than cached.
        return App.getAppContext().getString(R.string.server_address);
    }

    public static String getAppPath() {
        return "/gs";
    }

    public static String help() {
        // For an address A this gives A/gs/page/help.html, so A must not end in a slash or the URL
        // gets a double slash.
        return getServerAddress() + getAppPath() + "/page/help.html";
    }

    public static String protocol() {
        return getServerAddress() + getAppPath() + "/page/protocol.html";
    }

    public static String about() {
        return getServerAddress() + getAppPath() + "/page/about.html";
    }
}
