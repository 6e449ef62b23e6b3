/*
 * After a successful question submit, finishes the comment screen, broadcasts 10802 and closes the
 * waiting dialog with a success note. Any other state only closes the dialog with the server's
 * message.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.app.MessageDispatcher;
import com.veltenor.lykit.util.KeyboardUtils;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

/**
 * Article comment (question): like CommentSubmitCallback, but sends 10802.
 */
class ArticleCommentCallback extends ApiCallback {
    final CommentFragment fragment;

    ArticleCommentCallback(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(ApiState apiState, String message) {
        if (apiState == ApiState.SUCCESS) {
            // The host activity may be gone by the time the reply arrives; finishing is then
            // skipped, but the broadcast and the dialog dismissal still happen.
            if (KeyboardUtils.isActivityAlive(fragment.getActivity())) {
                this.fragment.getActivity().finish();
            }
            MessageDispatcher.sendEmptyMessage(10802);
            fragment.dismissWaitingDialog("提问成功!");
        } else {
            fragment.dismissWaitingDialog(message);
        }
    }
}
