/*
 * Handles the reply to an order request from MavinDetailUI. On SUCCESS it opens BuyUI with the
 * screen's slaId, the new order's id and the SLA order type. On any other state it toasts the
 * server message.
 */
package com.calvatro.gravidasafeuser.ui;

import com.calvatro.gravidasafeuser.common.enums.OrderType;
import com.calvatro.gravidasafeuser.common.model.OrderInfo;
import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class MavinDetailOrderCallback extends ApiDataCallback {
	final MavinDetailUI ui;

	MavinDetailOrderCallback(MavinDetailUI ui) {
		this.ui = ui;
	}

	public void onOrderCreated(ApiState state, String data, OrderInfo order) {
		if (state == ApiState.SUCCESS) {
			BuyUI.start(ui.getContext(), ui.slaId, order.getId(), OrderType.SLA);
		} else {
			ui.showToast(data);
		}
		// The waiting dialog is dismissed on both branches.
		ui.dismissWaitingDialog();
	}

	@Override
	public void success(ApiState state, String data, Object result) {
		onOrderCreated(state, data, (OrderInfo) result);
	}
}
