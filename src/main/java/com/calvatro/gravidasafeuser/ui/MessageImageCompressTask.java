/*
 * Background step for sending a picture from MessageUI. The run method compresses the picked image
 * into the cache, then uploads that copy as a JPEG consult attachment for the current gravida id.
 * MessagePictureUploadCallback handles the reply.
 */
package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.util2.BitmapUtils;
import com.calvatro.gravidasafeuser.common.enums.AttachPurpose;
import com.calvatro.gravidasafeuser.common.enums.AttachType;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

class MessageImageCompressTask implements Runnable {
	final MessagePictureListener listener;
	final String imagePath;

	MessageImageCompressTask(MessagePictureListener listener, String imagePath) {
		this.listener = listener;
		this.imagePath = imagePath;
	}

	/**
	 * Runs on a FixedThreadPool worker, as submitted by MessagePictureListener.
	 */
	public void run() {
		String newPath = BitmapUtils.compressToCache(listener.ui.getContext(), imagePath, 720, 1080, listener.ui.getResources().getDisplayMetrics().densityDpi, 200);
		// The upload takes the compressed copy's path, not the path that was picked.
		ApiClient.newInstance().uploadFile(GravidaManager.getInstance().getGravidaId(), AttachPurpose.CONSULT,
				AttachType.JPEG, newPath, new MessagePictureUploadCallback(this));
	}
}
