/*
 * Shows the remaining seconds on the reset screen's verify button and restores the button when the
 * count ends.
 */
package com.calvatro.gravidasafeuser.ui;

import android.os.CountDownTimer;

import com.calvatro.gravidasafeuser.R;

class ResetPassUiCountDownTimer extends CountDownTimer {
    final ResetPassUI ui;

    ResetPassUiCountDownTimer(ResetPassUI resetPassUI, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.ui = resetPassUI;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds come from integer division, so 4999 ms left shows as (4) followed by the retry
        // text.
        this.ui.btVerify.setText(new StringBuilder("(").append(millisUntilFinished / 1000).append(")").append(this.ui.getString(R.string.login_sms_retry)));
    }

    @Override
    public void onFinish() {
        // ResetPassUiApiCallback also calls this directly after cancel, so it must work when the
        // timer is not running.
        this.ui.btVerify.setEnabled(true);
        this.ui.btVerify.setText(R.string.login_get_verify);
    }
}
