/*
 * Handles the reply to a reset-password-screen request that sends a verification SMS: success
 * shows a toast, while any other state stops the countdown and shows the returned message.
 */
package com.calvatro.gravidasafeuser.ui;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class ResetPassUiApiCallback extends ApiCallback {
    final ResetPassUI ui;

    ResetPassUiApiCallback(ResetPassUI resetPassUI) {
        this.ui = resetPassUI;
    }

    @Override
    public void success(ApiState state, String message) {
        if (state == ApiState.SUCCESS) {
            this.ui.showToast(R.string.login_sms_success);
            return;
        }
        // Cancel alone does not trigger onFinish on a CountDownTimer, so onFinish is called here
        // to re-enable the verify button immediately.
        this.ui.verifyTimer.cancel();
        this.ui.verifyTimer.onFinish();
        this.ui.showToast(message);
    }
}
