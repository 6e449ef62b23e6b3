package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.util.ResultCallback;
import com.calvatro.gravidasafeuser.common.thread.CommonThreadPool;

class MessagePictureListener implements ResultCallback {
	final MessageUI ui;

	MessagePictureListener(MessageUI ui) {
		this.ui = ui;
	}

	@Override
	public void onResult(String path) {
		// The dialog is shown on the calling thread before compression and upload move to the
		// pool.
		ui.showWaitingDialog();
		CommonThreadPool.submit(new MessageImageCompressTask(this, path));
	}
}
