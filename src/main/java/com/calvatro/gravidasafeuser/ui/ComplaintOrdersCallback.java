/*
 * Receives the order list for the complaint screen and stores it in ui.orders, where the order
 * popup menu reads it.
 */
package com.calvatro.gravidasafeuser.ui;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.OrderInfo;
import com.calvatro.gravidasafeuser.common.network.ApiListCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

import java.util.List;

class ComplaintOrdersCallback extends ApiListCallback<OrderInfo> {
  final ComplaintUI ui;

  ComplaintOrdersCallback(ComplaintUI ui) {
    this.ui = ui;
  }

  @Override
  public void success(ApiState state, String message, List<OrderInfo> data) {
    if (state == ApiState.SUCCESS) {
      ui.orders = data;
    } else {
      // On failure the server message is shown and the order-selection area is disabled, so the
      // menu cannot open over an empty list.
      ui.showToast(message);
      ui.findViewById(R.id.area_sla).setEnabled(false);
    }
    // The waiting dialog is dismissed on both outcomes.
    ui.dismissWaitingDialog();
  }
}
