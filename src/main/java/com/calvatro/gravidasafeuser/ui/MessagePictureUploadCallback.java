package com.calvatro.gravidasafeuser.ui;

import com.calvatro.gravidasafeuser.common.enums.MediaType;
import com.calvatro.gravidasafeuser.common.network.ApiCallback2;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class MessagePictureUploadCallback extends ApiCallback2 {
	final MessageImageCompressTask task;

	MessagePictureUploadCallback(MessageImageCompressTask task) {
		this.task = task;
	}

	public void onPictureUploaded(ApiState state, String data, String url) {
		// A picture message is sent only on success; failure only closes the dialog.
		if (state == ApiState.SUCCESS) {
			task.task.ui.sendMessage(url, MediaType.PICTURE);
		}
		// Dismissed on every outcome, so the dialog never stays open.
		task.task.ui.dismissWaitingDialog();
	}

	@Override
	public void success(ApiState state, String data, Object result) {
		onPictureUploaded(state, data, (String) result);
	}
}
