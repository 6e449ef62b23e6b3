/*
 * Passes debounced clicks from a bound view to the publish holder's onClick. ButterKnife's
 * debouncing folds rapid repeated taps into one call before they reach the holder.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IssuePublishClickListener extends DebouncingOnClickListener {
  final IssuePublishViewHolder$$ViewBinder binder;
  final IssuePublishViewHolder holder;

  IssuePublishClickListener(IssuePublishViewHolder$$ViewBinder binder, IssuePublishViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClick(view);
  }
}
