/*
 * Handles the complaint submission result: the server message is always shown, the screen closes
 * only on success, and the waiting dialog is dismissed either way.
 */
package com.calvatro.gravidasafeuser.ui;

import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class ComplaintSubmitCallback extends ApiCallback {
  final ComplaintUI ui;

  ComplaintSubmitCallback(ComplaintUI ui) {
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
