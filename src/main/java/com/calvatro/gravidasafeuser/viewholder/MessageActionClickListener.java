/*
 * Passes debounced clicks on a message action view to the message holder's onClick, so a quick
 * double tap reaches it only once.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageActionClickListener extends DebouncingOnClickListener {
  final MessageViewHolder$$ViewBinder binder;
  final MessageViewHolder holder;

  MessageActionClickListener(MessageViewHolder$$ViewBinder binder, MessageViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClick(view);
  }
}
