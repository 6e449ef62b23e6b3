/*
 * Routes taps on bound views to DoctorInfoFragment.onClick, which tells them apart by the view it
 * receives. The binder and the fragment are fixed at construction.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by the base class, so rapid repeat taps are dropped before reaching
 * DoctorInfoFragment.onClick.
 */
class DoctorInfoClickListener extends DebouncingOnClickListener {
  final DoctorInfoFragment$$ViewBinder binder;

  final DoctorInfoFragment fragment;

  DoctorInfoClickListener(DoctorInfoFragment$$ViewBinder binder, DoctorInfoFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
