package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.app.MessageDispatcher;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

/**
 * Broadcasts the board and closes the screen only on SUCCESS; otherwise the server message is
 * shown.
 */
class IssuePublishCallback extends ApiCallback {
	final IssuePublishUI ui;

	IssuePublishCallback(IssuePublishUI ui) {
		this.ui = ui;
	}

	@Override
	public void success(ApiState state, String data) {
		if (state == ApiState.SUCCESS) {
			ui.dismissWaitingDialog("帖子发布成功");
			MessageDispatcher.sendMessage(3, ui.publishedCategory);
			ui.finish();
		} else {
			ui.dismissWaitingDialog(data);
		}
	}
}
