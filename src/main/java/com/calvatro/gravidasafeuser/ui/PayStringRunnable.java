/*
 * Runs the payment with the server-issued pay string on the buy screen, then dismisses the waiting
 * dialog and reports the outcome as a toast.
 */
package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.app.MessageDispatcher;
import com.veltenor.sdk.pay.PayHelper;
import com.veltenor.sdk.pay.PayResult;
import com.calvatro.gravidasafeuser.R;

class PayStringRunnable implements Runnable {
  final PayStringCallback callback;
  final String payString;

  PayStringRunnable(PayStringCallback callback, String payString) {
    this.callback = callback;
    this.payString = payString;
  }

  @Override
  public void run() {
    PayResult result = PayHelper.pay2(callback.ui, payString);
    callback.ui.dismissWaitingDialog();
    if (result.isPaySuccess()) {
      // On success, message code 10401 is sent through MessageDispatcher before the success toast.
      // On failure, the result's memo is shown instead.
      MessageDispatcher.sendEmptyMessage(10401);
      callback.ui.showToast(R.string.common_pay_success);
    } else {
      callback.ui.showToast(result.getMemo());
    }
  }
}
