/*
 * Restores MessageUI's input row after a text message request. The progress bar is hidden on every
 * outcome, and the send button comes back on failure or on a non-SUCCESS state.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import com.veltenor.lykit.app.MessageDispatcher;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class MessageSendCallback extends ApiCallback {
	final MessageUI ui;

	MessageSendCallback(MessageUI ui) {
		this.ui = ui;
	}

	@Override
	public void failure(String err) {
		super.failure(err);
		ui.mProgressBar.setVisibility(View.GONE);
		ui.mBtnSend.setVisibility(View.VISIBLE);
	}

	@Override
	public void success(ApiState state, String message) {
		if (state == ApiState.SUCCESS) {
			// On SUCCESS the box is cleared, code 10102 is broadcast, and afterTextChanged is
			// rerun on the emptied text.
			ui.mEtContent.setText("");
			MessageDispatcher.sendEmptyMessage(10102);
			ui.afterTextChanged(ui.mEtContent.getEditableText());
		} else {
			ui.showToast(message);
			ui.mBtnSend.setVisibility(View.VISIBLE);
		}
		ui.mProgressBar.setVisibility(View.GONE);
	}
}
