/*
 * Receives WeChat pay parameters for the buy screen, turns them into a PayReq with BuyUI.toPayReq,
 * and on success submits a WxPayRunnable to the fixed thread pool.
 */
package com.calvatro.gravidasafeuser.ui;

import com.calvatro.gravidasafeuser.common.model.WxPayInfo;
import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.veltenor.lykit.app.FixedThreadPool;
import com.tencent.mm.sdk.modelpay.PayReq;

class WxPayCallback extends ApiDataCallback<WxPayInfo> {
  final BuyUI ui;

  WxPayCallback(BuyUI ui) {
    this.ui = ui;
  }

  @Override
  public void success(ApiState state, String message, WxPayInfo data) {
    if (state == ApiState.SUCCESS) {
      PayReq req = BuyUI.toPayReq(data);
      FixedThreadPool.execute(new WxPayRunnable(this, req));
    } else {
      // The waiting dialog is dismissed here only on failure, because on success WxPayRunnable
      // dismisses it.
      ui.showToast(message);
      ui.dismissWaitingDialog();
    }
  }
}
