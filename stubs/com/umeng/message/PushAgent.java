// Stand-in for Umeng push PushAgent: one agent per process that keeps its enabled state; no push server.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
	private static PushAgent instance;
	private boolean enabled;
	private int appStarts;

	private PushAgent() {}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) instance = new PushAgent();
		return instance;
	}

	public synchronized void enable() { enabled = true; }

	public synchronized void onAppStart() { appStarts++; }
}
