/*
 * Passes debounced clicks on a message item view to the same message holder onClick, so a quick
 * double tap reaches it only once.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageItemClickListener extends DebouncingOnClickListener {
  final MessageViewHolder$$ViewBinder binder;
  final MessageViewHolder holder;

  MessageItemClickListener(MessageViewHolder$$ViewBinder binder, MessageViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClick(view);
  }
}
