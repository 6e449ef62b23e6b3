/*
 * Handles the reply to a follow request: the server's message is always shown as a toast, and only
 * SUCCESS changes the follow button and broadcasts 10901.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.app.MessageDispatcher;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

/**
 * Shows the server's answer to a follow. A stored follow turns the button to the followed look,
 * and message 10901 reloads the doctor list so its doctors carry the follow too.
 */
class FollowCallback extends ApiCallback {
    final DoctorInfoFragment fragment;

    FollowCallback(DoctorInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(ApiState state, String msg) {
        fragment.showToast(msg);
        if (state == ApiState.SUCCESS) {
            // Disabling the button blocks a second follow request for the same doctor from this
            // screen.
            fragment.mBtnFollow.setEnabled(false);
            fragment.mBtnFollow.setText("已追随");
            MessageDispatcher.sendEmptyMessage(10901);
        }
    }
}
