/*
 * Hands clicks on views wired by the complaint screen's view binder to that screen's onClick,
 * after ButterKnife's debouncing drops rapid repeat clicks.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ComplaintClickListener extends DebouncingOnClickListener {
  final ComplaintUI$$ViewBinder binder;
  final ComplaintUI ui;

  ComplaintClickListener(ComplaintUI$$ViewBinder binder, ComplaintUI ui) {
    this.binder = binder;
    this.ui = ui;
  }

  @Override
  public void doClick(View view) {
    ui.onClick(view);
  }
}
