/*
 * Takes the order list fetched by OrderListFragment.reset: on SUCCESS it puts the orders into the
 * adapter and redraws, otherwise it shows the error text as a toast. The fragment's empty state is
 * updated after either branch.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.calvatro.gravidasafeuser.common.model.OrderInfo;
import com.calvatro.gravidasafeuser.common.network.ApiListCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

import java.util.List;

class OrderListCallback extends ApiListCallback<OrderInfo> {

    OrderListCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void success(ApiState state, String error, List<OrderInfo> t) {
        if (state == ApiState.SUCCESS) {
            fragment.adapter.setOrders(t);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.showToast(error);
        }
        fragment.updateEmptyState();
    }
    
    final OrderListFragment fragment;
    
}
