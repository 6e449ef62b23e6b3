/*
 * Starts a WeChat payment with the prepared request for the buy screen, then dismisses its waiting
 * dialog once payWeixin returns.
 */
package com.calvatro.gravidasafeuser.ui;

import com.veltenor.sdk.pay.PayHelper;
import com.tencent.mm.sdk.modelpay.PayReq;

class WxPayRunnable implements Runnable {
  final WxPayCallback callback;
  final PayReq req;

  WxPayRunnable(WxPayCallback callback, PayReq req) {
    this.callback = callback;
    this.req = req;
  }

  @Override
  public void run() {
    PayHelper.payWeixin(callback.ui, req);
    callback.ui.dismissWaitingDialog();
  }
}
