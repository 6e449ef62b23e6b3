/*
 * Handles the reply to closing a counseling session with the flag false. The server message is
 * toasted and the waiting dialog dismissed in every case, and on SUCCESS message code 10101 is
 * broadcast.
 */
package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.app.MessageDispatcher;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class MessageCancelCallback extends ApiCallback {
	final MessageCancelListener listener;

	MessageCancelCallback(MessageCancelListener listener) {
		this.listener = listener;
	}

	@Override
	public void success(ApiState state, String data) {
		listener.ui.showToast(data);
		listener.ui.dismissWaitingDialog();
		if (state == ApiState.SUCCESS) {
			MessageDispatcher.sendEmptyMessage(10101);
		}
	}
}
