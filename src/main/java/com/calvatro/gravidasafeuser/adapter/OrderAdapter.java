/*
 * Shows the user's orders as one group between a common header and footer. bindOrder fills in the
 * image, title, code, time and formatted amount. It sets the evaluate button from the order's
 * Appraise state, and the button's tag carries the OrderInfo.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.ui.BaseExpandableAdapter;
import com.facebook.common.util.UriUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.Appraise;
import com.calvatro.gravidasafeuser.common.helper.MoneyHelper;
import com.calvatro.gravidasafeuser.common.model.OrderInfo;
import com.calvatro.gravidasafeuser.viewholder.OrderViewHolder;

import java.util.List;

/**
 * 订单列表适配器
 */
public class OrderAdapter extends BaseExpandableAdapter {
    /**
     * 订单数据
     */
    private List<OrderInfo> orders;

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindChild(ItemViewHolder holder, int group, int child, Object value) {
        // The cast expects each child to be an OrderInfo from the list given to setOrders.
        bindOrder((OrderViewHolder) holder, group, child, (OrderInfo) value);
    }

    /**
     * 绑定订单
     */
    protected void bindOrder(OrderViewHolder holder, int group, int child, OrderInfo order) {
        if (order != null) {
            holder.avatar.setImageURI(UriUtil.parseUriOrNull(order.getImgUrl()));
            holder.title.setText(order.getTitle());
            holder.code.setText(order.getCode());
            holder.time.setText(order.getCreateDate());
            // The amount text is produced by MoneyHelper from the raw money value and the context.
            holder.money.setText(MoneyHelper.parseMoney(getContext(), order.getMoney()));
            // CAN_NOT hides the button. GOT shows it disabled with the already-evaluated text. Any
            // other value shows it enabled with the not-evaluated text. Each visible branch sets
            // both the enabled state and the text, so a recycled row shows this order's state.
            if (order.getAppraise() == Appraise.CAN_NOT) {
                holder.evaluate.setVisibility(View.GONE);
            } else {
                holder.evaluate.setVisibility(View.VISIBLE);
                if (order.getAppraise() == Appraise.GOT) {
                    holder.evaluate.setEnabled(false);
                    holder.evaluate.setText(R.string.service_order_has_evaluate);
                } else {
                    holder.evaluate.setEnabled(true);
                    holder.evaluate.setText(R.string.service_order_not_evaluate);
                }
            }
            // The tag is set even when the button is hidden, so it always refers to this row's
            // order.
            holder.evaluate.setTag(order);
        }
    }

    /**
     * 设置订单数据
     */
    public void setOrders(List<OrderInfo> orders) {
        // Stores the reference only; this method does not notify the view.
        this.orders = orders;
    }

    @Override
    public boolean isChecked() {
        // True when orders is null or empty.
        return ListUtils.isEmpty(orders);
    }

    @Override
    protected ItemViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getInflater().inflate(R.layout.item_common_head, parent, false));
    }

    @Override
    protected ItemViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getInflater().inflate(R.layout.item_common_foot, parent, false));
    }

    @Override
    protected int getGroupCount() {
        return 1;
    }

    @Override
    protected ItemViewHolder createChildHolder(ViewGroup parent, int viewType) {
        return createOrderHolder(parent, viewType);
    }

    @Override
    protected boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    protected List<OrderInfo> getChildren(int groupPosition) {
        return orders;
    }

    /**
     * 创建订单holder
     */
    protected OrderViewHolder createOrderHolder(ViewGroup parent, int viewType) {
        // Order rows inflate item_order.
        return new OrderViewHolder(getInflater().inflate(R.layout.item_order, parent, false));
    }

}
