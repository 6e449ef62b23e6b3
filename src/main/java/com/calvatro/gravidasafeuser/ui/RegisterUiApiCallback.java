/*
 * Handles the reply to a register-screen request that sends a verification SMS: success only shows
 * a toast, while any other state stops the countdown and shows the returned message.
 */
package com.calvatro.gravidasafeuser.ui;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class RegisterUiApiCallback extends ApiCallback {
    final RegisterUI ui;

    RegisterUiApiCallback(RegisterUI ui) {
        this.ui = ui;
    }

    @Override
    public void success(ApiState state, String message) {
        if (state == ApiState.SUCCESS) {
            this.ui.showToast(R.string.login_sms_success);
            return;
        }
        // Cancelling a CountDownTimer does not fire onFinish, so it is called by hand to re-enable
        // the verify button at once.
        this.ui.verifyTimer.cancel();
        this.ui.verifyTimer.onFinish();
        this.ui.showToast(message);
    }
}
