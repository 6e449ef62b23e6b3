/*
 * Shows the current gravida's orders from one unpaged request whose result OrderListCallback
 * applies. The list is loaded on start and loaded again whenever message 10301 or 10401 arrives.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.os.Message;

import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.adapter.OrderAdapter;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

public class OrderListFragment extends BaseRecyclerFragment<OrderAdapter> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the two ids in messageIds so that handleMessage below receives them.
        registerMessages(messageIds);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        adapter = new OrderAdapter(getActivity());
    }
    
    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        reset();
    }

    @Override
    public void reset() {
        // There is no load-more path: each call fetches the whole list and the callback replaces
        // the adapter's orders.
        ApiClient.newInstance().getOrderList(GravidaManager.getInstance().getGravidaId(), new OrderListCallback(this));
    }
    
    @Override
    protected String getEmptyMessage() {
        return "没有相关的订单记录";
    }
    
    @Override
    protected boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10301:
            case 10401: {
                reset();
                return true;
            }
            default:
                return super.handleMessage(msg);
        }
    }
    
    private final int[] messageIds = {10401, 
            10301};
    
}
