/*
 * Ends a pending reset-screen request: the waiting dialog is dismissed with the returned message
 * whatever the state, and ResetPassUI finishes only when the state is SUCCESS.
 */
package com.calvatro.gravidasafeuser.ui;

import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class ResetPassUiFinishCallback extends ApiCallback {
    final ResetPassUI ui;

    ResetPassUiFinishCallback(ResetPassUI resetPassUI) {
        this.ui = resetPassUI;
    }

    @Override
    public void success(ApiState state, String message) {
        this.ui.dismissWaitingDialog(message);
        if (state == ApiState.SUCCESS) {
            this.ui.finish();
        }
    }
}
