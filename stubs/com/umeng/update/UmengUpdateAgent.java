// Stand-in for Umeng UmengUpdateAgent: there is no update server, so an update check finds nothing.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void setUpdateOnlyWifi(boolean onlyWifi) { }

	/**
	 * Empty; Umeng's checks its server for an update.
	 */
	public static void update(Context context) { }
}
