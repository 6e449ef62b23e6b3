/*
 * Handles the server's reply to an avatar upload. It casts the data to a String and always toasts
 * the server message. It stores the returned head image only on SUCCESS, then closes the waiting
 * dialog that AvatarSelectListener opened.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.calvatro.gravidasafeuser.main.GravidaManager;

class AvatarUploadCallback extends ApiDataCallback {

    final AvatarUploadTask task;

    AvatarUploadCallback(AvatarUploadTask task) {
        this.task = task;
    }

    @Override
    public void success(ApiState state, String message, Object data) {
        onAvatarUploaded(state, message, (String) data);
    }

    public void onAvatarUploaded(ApiState state, String message, String data) {
        task.listener.fragment.showToast(message);
        if (state == ApiState.SUCCESS) {
            GravidaManager.getInstance().updateHeadImg(data);
        }
        // This is reached for SUCCESS and for every other state passed to success, so the dialog
        // does not stay open after a rejected upload.
        task.listener.fragment.dismissWaitingDialog();
    }
}
