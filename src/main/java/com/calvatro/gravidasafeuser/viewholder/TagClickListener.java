/*
 * Built with a TagViewHolder$$ViewBinder and its holder; ButterKnife's DebouncingOnClickListener
 * drops rapid repeat clicks and passes the rest to the holder's onClick.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TagClickListener extends DebouncingOnClickListener {
    final TagViewHolder$$ViewBinder binder;
    final TagViewHolder holder;

    TagClickListener(TagViewHolder$$ViewBinder binder, TagViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
