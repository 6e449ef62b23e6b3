// Stand-in for Getui push PushManager: gives this install a stable client id (kept in preferences) once
// initialized and takes message receipts; there is no push server.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
	private static final PushManager instance = new PushManager();
	private String clientId;
	private boolean running;
	private final List<String> receipts = new ArrayList<>();

	public static PushManager getInstance() { return instance; }

	public synchronized void initialize(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
		clientId = prefs.getString("clientid", null);
		if (clientId == null) {
			clientId = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("clientid", clientId).apply();
		}
		running = true;
	}

	public synchronized void stopService(Context context) { running = false; }

	public synchronized String getClientid(Context context) { return clientId; }

	public synchronized boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
		receipts.add(taskid + "/" + messageid + "/" + actionid);
		return true;
	}
}
