/*
 * Passes each click the base class accepts to ServiceViewHolder.onClick. Since the buy, call and
 * discuss listeners end there too, the clicked view is the handler's only clue to which button was
 * tapped.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceCallClickListener extends DebouncingOnClickListener {
    final ServiceViewHolder$$ViewBinder binder;
    final ServiceViewHolder holder;

    ServiceCallClickListener(ServiceViewHolder$$ViewBinder binder, ServiceViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override public void doClick(View view) {
        holder.onClick(view);
    }
}
