/*
 * Passes debounced clicks from a bound head view to the holder's onClick, so a quick double tap
 * reaches the holder only once.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainHeadClickListener extends DebouncingOnClickListener {
  final MainHeadViewHolder$$ViewBinder binder;
  final MainHeadViewHolder holder;

  MainHeadClickListener(MainHeadViewHolder$$ViewBinder binder, MainHeadViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClick(view);
  }
}
