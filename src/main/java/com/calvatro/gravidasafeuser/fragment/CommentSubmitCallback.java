/*
 * Completes a comment submission for CommentFragment. On success it closes the hosting activity,
 * sends message 10801 through MessageDispatcher and dismisses the waiting dialog with a fixed
 * success text. On failure it dismisses the dialog with the server message.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.app.MessageDispatcher;
import com.veltenor.lykit.util.KeyboardUtils;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class CommentSubmitCallback extends ApiCallback {
    final CommentFragment fragment;

    CommentSubmitCallback(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(ApiState apiState, String message) {
        if (apiState == ApiState.SUCCESS) {
            // finish is called only when the activity is reported alive; the message and the
            // dialog steps run either way.
            if (KeyboardUtils.isActivityAlive(fragment.getActivity())) {
                this.fragment.getActivity().finish();
            }
            MessageDispatcher.sendEmptyMessage(10801);
            fragment.dismissWaitingDialog("评论成功!");
        } else {
            fragment.dismissWaitingDialog(message);
        }
    }
}
