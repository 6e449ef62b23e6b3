/*
 * Built with an OrderViewHolder$$ViewBinder and its holder; ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks and passes the rest to the holder's onClick.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderClickListener extends DebouncingOnClickListener {
    final OrderViewHolder$$ViewBinder binder;
    final OrderViewHolder holder;

    OrderClickListener(OrderViewHolder$$ViewBinder binder, OrderViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override public void doClick(View view) {
        holder.onClick(view);
    }
}
