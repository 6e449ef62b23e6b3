// Stand-in for Umeng UmengUpdateAgent: keeps the wifi-only switch; there is no update server, so update finds nothing.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	private static boolean updateOnlyWifi = true;
	private static long lastCheck;

	public static void setUpdateOnlyWifi(boolean onlyWifi) { updateOnlyWifi = onlyWifi; }

	public static void update(Context context) { lastCheck = System.currentTimeMillis(); }
}
