/*
 * Passes debounced clicks from a bound message view to the holder's onClick, so a quick double tap
 * reaches the holder only once.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMsgClickListener extends DebouncingOnClickListener {
  final MainMsgViewHolder$$ViewBinder binder;
  final MainMsgViewHolder holder;

  MainMsgClickListener(MainMsgViewHolder$$ViewBinder binder, MainMsgViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClick(view);
  }
}
