/*
 * Forwards clicks on views bound by ServiceFragment's binder to ServiceFragment.onClick with the
 * clicked view; the debouncing base class drops rapid repeat clicks first.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceFragmentClickListener extends DebouncingOnClickListener {
  final ServiceFragment$$ViewBinder binder;

  final ServiceFragment fragment;

  ServiceFragmentClickListener(ServiceFragment$$ViewBinder binder, ServiceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
