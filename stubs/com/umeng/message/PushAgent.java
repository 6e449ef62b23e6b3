// Stand-in for Umeng push PushAgent: one agent per process; there is no push server, so it does nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
	private static PushAgent instance;

	private PushAgent() {}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) instance = new PushAgent();
		return instance;
	}

	/**
	 * Empty: Umeng's registers the device for push.
	 */
	public void enable() { }

	public void onAppStart() { }
}
