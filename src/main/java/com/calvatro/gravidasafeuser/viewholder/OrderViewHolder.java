/*
 * Holds an order row's views. Tapping the evaluate button opens the evaluation screen for that
 * order, unless the order's appraise state is Appraise.GOT.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.Appraise;
import com.calvatro.gravidasafeuser.common.model.OrderInfo;
import com.calvatro.gravidasafeuser.ui.EstimateUI;

public class OrderViewHolder extends ItemViewHolder {

    @Bind(R.id.iv_avatar)
    public SimpleDraweeView avatar;
    @Bind(R.id.tv_title)
    public TextView title;
    @Bind(R.id.tv_code)
    public TextView code;
    @Bind(R.id.tv_time)
    public TextView time;
    @Bind(R.id.tv_money)
    public TextView money;
    @Bind(R.id.btn_evaluate)
    public TextView evaluate;

    public OrderViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Wired up by the generated binder, not the constructor. v is the evaluate button, so the
     * adapter must put the OrderInfo tag on the button, not on the row.
     */
    @OnClick(R.id.btn_evaluate)
    public void onClick(View v) {
        if (v.getTag() instanceof OrderInfo) {
            OrderInfo info = (OrderInfo) v.getTag();
            // Any state other than GOT, including null, starts EstimateUI with the order id.
            if (info.getAppraise() != Appraise.GOT) {
                EstimateUI.start(v.getContext(), info.getId());
            }
        }
    }
}
