/*
 * Handles an API reply for FeedbackUI: the message is toasted in every state, the screen finishes
 * only on SUCCESS, and the waiting dialog is dismissed either way.
 */
package com.calvatro.gravidasafeuser.ui;

import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class FeedbackApiCallback extends ApiCallback {
    final FeedbackUI ui;

    FeedbackApiCallback(FeedbackUI ui) {
        this.ui = ui;
    }

    @Override
    public void success(ApiState state, String message) {
        ui.showToast(message);
        if (state == ApiState.SUCCESS) {
            ui.finish();
        }
        ui.dismissWaitingDialog();
    }
}
