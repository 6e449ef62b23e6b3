package com.calvatro.gravidasafeuser.ui;

import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class IssueImageUploadCallback extends ApiDataCallback {
	final IssueUI ui;

	IssueImageUploadCallback(IssueUI ui) {
		this.ui = ui;
	}

	public void onImageUploaded(ApiState state, String data, String url) {
		if (state == ApiState.SUCCESS) {
			// The URL is added before notifyDataSetChanged so the redraw includes the new image.
			ui.imageAdapter.getItems().add(url);
			ui.imageAdapter.notifyDataSetChanged();
			ui.dismissWaitingDialog("图片上传成功");
		} else {
			ui.dismissWaitingDialog("图片上传失败:" + data);
		}
	}

	@Override
	public void success(ApiState state, String data, Object result) {
		// The third success argument must be a String URL, or the cast throws.
		onImageUploaded(state, data, (String) result);
	}
}
