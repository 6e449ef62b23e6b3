/*
 * Dialog button handler that shows a waiting dialog and asks ApiClient to close the screen's
 * counseling session with the flag true. MessageDeleteCallback handles the reply and closes the
 * screen on success.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.DialogInterface;

import com.calvatro.gravidasafeuser.main.ApiClient;

class MessageDeleteListener implements DialogInterface.OnClickListener {
	final MessageUI.ResolveStatusTask item;
	final MessageUI ui;

	MessageDeleteListener(MessageUI.ResolveStatusTask item, MessageUI ui) {
		this.item = item;
		this.ui = ui;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ui.showWaitingDialog();
		ApiClient.getInstance().closeCounseling(ui.counselingId, true, new MessageDeleteCallback(this));
	}
}
