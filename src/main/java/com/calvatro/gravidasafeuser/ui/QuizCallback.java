/*
 * Handles the reply to a QuizUI request. The server message is toasted, and on SUCCESS code 10601
 * is broadcast and the screen finished. The waiting dialog is dismissed in every case.
 */
package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.app.MessageDispatcher;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class QuizCallback extends ApiCallback {
	final QuizUI ui;

	QuizCallback(QuizUI ui) {
		this.ui = ui;
	}

	@Override
	public void success(ApiState state, String message) {
		ui.showToast(message);
		if (state == ApiState.SUCCESS) {
			MessageDispatcher.sendEmptyMessage(10601);
			ui.finish();
		}
		ui.dismissWaitingDialog();
	}
}
