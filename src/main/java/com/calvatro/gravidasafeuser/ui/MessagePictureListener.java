/*
 * Picker callback for MessageUI that shows the waiting dialog and then hands the chosen path to
 * MessageImageCompressTask on the FixedThreadPool.
 */
package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.util.ImagePicker;
import com.veltenor.lykit.app.FixedThreadPool;

class MessagePictureListener implements ImagePicker.ResultCallback {
	final MessageUI ui;

	MessagePictureListener(MessageUI ui) {
		this.ui = ui;
	}

	@Override
	public void onResult(String path) {
		ui.showWaitingDialog();
		FixedThreadPool.execute(new MessageImageCompressTask(this, path));
	}
}
