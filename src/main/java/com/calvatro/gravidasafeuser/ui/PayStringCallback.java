/*
 * Receives the buy screen's payment string and, on success, runs the payment through a
 * PayStringRunnable on the fixed thread pool.
 */
package com.calvatro.gravidasafeuser.ui;

import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.veltenor.lykit.app.FixedThreadPool;

class PayStringCallback extends ApiDataCallback<String> {
  final BuyUI ui;

  PayStringCallback(BuyUI ui) {
    this.ui = ui;
  }

  @Override
  public void success(ApiState state, String message, String data) {
    if (state == ApiState.SUCCESS) {
      // The waiting dialog stays up on this path, because PayStringRunnable dismisses it once the
      // payment returns.
      FixedThreadPool.execute(new PayStringRunnable(this, data));
    } else {
      ui.showToast(message);
      ui.dismissWaitingDialog();
    }
  }
}
