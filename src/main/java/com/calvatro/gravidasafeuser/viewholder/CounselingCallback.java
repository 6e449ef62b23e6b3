/*
 * Turns a successful start-call response into a toast that shows the message the server returned.
 */
package com.calvatro.gravidasafeuser.viewholder;

import cn.trinea.android.common.util.ToastUtils;

import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class CounselingCallback extends ApiCallback {

    final MessageMoreDialogListener listener;

    CounselingCallback(MessageMoreDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(ApiState state, String message) {
        // Takes its context from the view stored in the dialog listener that created this
        // callback.
        ToastUtils.show(listener.view.getContext(), message);
    }
}
