/*
 * Forwards clicks on views bound by ClassroomFragment's binder to ClassroomFragment.onClick; the
 * debouncing base class filters out quick repeat clicks before doClick runs.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClassroomClickListener extends DebouncingOnClickListener {
  final ClassroomFragment$$ViewBinder binder;

  final ClassroomFragment fragment;

  ClassroomClickListener(ClassroomFragment$$ViewBinder binder, ClassroomFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
