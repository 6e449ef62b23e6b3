/*
 * Receives the upload reply for a compressed picture. On SUCCESS the returned URL is sent as a
 * PICTURE message through MessageUI, and the waiting dialog opened by MessagePictureListener is
 * dismissed either way.
 */
package com.calvatro.gravidasafeuser.ui;

import com.calvatro.gravidasafeuser.common.enums.MediaType;
import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class MessagePictureUploadCallback extends ApiDataCallback {
	final MessageImageCompressTask task;

	MessagePictureUploadCallback(MessageImageCompressTask task) {
		this.task = task;
	}

	public void onPictureUploaded(ApiState state, String message, String url) {
		if (state == ApiState.SUCCESS) {
			task.listener.ui.sendMessage(url, MediaType.PICTURE);
		}
		task.listener.ui.dismissWaitingDialog();
	}

	@Override
	public void success(ApiState state, String message, Object result) {
		// The result must be a String or null, or the cast throws.
		onPictureUploaded(state, message, (String) result);
	}
}
