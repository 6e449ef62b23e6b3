/*
 * Handles the order created from the store detail screen. On success it opens the buy screen for
 * the stored service id and the new order id with type STORE, otherwise it shows the server
 * message.
 */
package com.calvatro.gravidasafeuser.ui;

import com.calvatro.gravidasafeuser.common.enums.OrderType;
import com.calvatro.gravidasafeuser.common.model.OrderInfo;
import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class StoreOrderCallback extends ApiDataCallback<OrderInfo> {
  final StoreDetailUI ui;

  StoreOrderCallback(StoreDetailUI ui) {
    this.ui = ui;
  }

  @Override
  public void success(ApiState state, String message, OrderInfo data) {
    if (state == ApiState.SUCCESS) {
      BuyUI.start(ui.getContext(), ui.storeServiceId, data.getId(), OrderType.STORE);
    } else {
      ui.showToast(message);
    }
    // The waiting dialog is dismissed on both paths.
    ui.dismissWaitingDialog();
  }
}
