/*
 * The same relay to MeFragment.onClick for another bound view; the shared handler chooses its
 * action from the view it receives.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each click that the debouncing base lets through to MeFragment.onClick, along with the
 * clicked view.
 */
class MeConsumeClickListener extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder binder;
  final MeFragment target;

  MeConsumeClickListener(MeFragment$$ViewBinder binder, MeFragment target) {
    this.binder = binder;
    this.target = target;
  }

  /**
   * Forwards the tapped view unchanged, so MeFragment must match it by its id.
   */
  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
