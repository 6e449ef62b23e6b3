/*
 * Handles an API reply for EstimateUI: the message is toasted in every state, and only on SUCCESS
 * is message 10301 dispatched and the screen finished.
 */
package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.app.MessageDispatcher;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class EstimateApiCallback extends ApiCallback {
    final EstimateUI ui;

    EstimateApiCallback(EstimateUI ui) {
        this.ui = ui;
    }

    @Override
    public void success(ApiState state, String message) {
        ui.showToast(message);
        if (state == ApiState.SUCCESS) {
            MessageDispatcher.sendEmptyMessage(10301);
            ui.finish();
        }
        // Runs for every state, so the waiting dialog is dismissed on failure as well as after
        // finish().
        ui.dismissWaitingDialog();
    }
}
