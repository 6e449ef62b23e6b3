// Stand-in for Umeng analytics 5.x AnalyticsConfig: keeps the encryption switch.
package com.umeng.analytics;

public class AnalyticsConfig {
	private static boolean encrypt;

	public static void enableEncrypt(boolean enable) { encrypt = enable; }
}
