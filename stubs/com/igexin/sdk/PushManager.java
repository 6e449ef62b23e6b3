// Stand-in for Getui push PushManager: gives this install a stable client id (kept in preferences) once
// initialized and takes message receipts; there is no push server.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
	private static final PushManager instance = new PushManager();
	private String clientId;

	public static PushManager getInstance() { return instance; }

	public synchronized void initialize(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
		clientId = prefs.getString("clientid", null);
		if (clientId == null) {
			clientId = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("clientid", clientId).apply();
		}
	}

	/**
	 * An empty body here, where Getui's stopService stops its push service.
	 */
	public void stopService(Context context) { }

	public synchronized String getClientid(Context context) { return clientId; }

	/**
	 * Always true, and nothing is sent.
	 */
	public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
		return true;
	}
}
