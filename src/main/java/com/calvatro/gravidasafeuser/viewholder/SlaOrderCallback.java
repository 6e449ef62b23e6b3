/*
 * Handles the reply to an order request for a service. On success it opens BuyUI with the service
 * id, the new order's id and OrderType.SLA; otherwise it toasts the message.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import cn.trinea.android.common.util.ToastUtils;

import com.veltenor.lykit.ui.BaseActivity;
import com.calvatro.gravidasafeuser.common.enums.OrderType;
import com.calvatro.gravidasafeuser.common.model.OrderInfo;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.calvatro.gravidasafeuser.ui.BuyUI;

class SlaOrderCallback extends ApiDataCallback {
    final ServiceViewHolder holder;
    final View view;
    final SlaInfo info;

    SlaOrderCallback(ServiceViewHolder holder, View view, SlaInfo info) {
        this.holder = holder;
        this.view = view;
        this.info = info;
    }

    public void onOrderResult(ApiState state, String message, OrderInfo orderInfo) {
        if (state == ApiState.SUCCESS) {
            // 直接跳转到购买界面
            BuyUI.start(view.getContext(), info.getId(), orderInfo.getId(), OrderType.SLA);
        } else {
            ToastUtils.show(view.getContext(), message);
        }
        ((BaseActivity) view.getContext()).dismissWaitingDialog();
    }

    @Override
    public void success(ApiState state, String message, Object result) {
        // The result is read as an OrderInfo, and its id is used only in the success branch.
        onOrderResult(state, message, (OrderInfo) result);
    }
}
