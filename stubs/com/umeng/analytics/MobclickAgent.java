// Stand-in for Umeng analytics 5.x MobclickAgent: keeps the session and page state locally, sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Deque;

public class MobclickAgent {
	private static boolean debugMode;
	private static boolean onlineConfigUpdated;
	private static String resumed;
	private static final Deque<String> pages = new ArrayDeque<>();

	public static void setDebugMode(boolean debug) { debugMode = debug; }

	public static void updateOnlineConfig(Context context) { onlineConfigUpdated = context != null; }

	public static synchronized void onResume(Context context) { resumed = context.getClass().getName(); }

	public static synchronized void onPause(Context context) {
		if (context.getClass().getName().equals(resumed)) resumed = null;
	}

	public static synchronized void onPageStart(String page) { pages.push(page); }

	public static synchronized void onPageEnd(String page) { pages.remove(page); }

	public static synchronized void onKillProcess(Context context) {
		resumed = null;
		pages.clear();
	}
}
