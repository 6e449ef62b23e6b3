/*
 * Passes debounced clicks on views wired by the datum screen's view binder straight to that
 * screen's onClick handler.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DatumClickListener extends DebouncingOnClickListener {
  final DatumUI$$ViewBinder binder;
  final DatumUI ui;

  DatumClickListener(DatumUI$$ViewBinder binder, DatumUI ui) {
    this.binder = binder;
    this.ui = ui;
  }

  @Override
  public void doClick(View view) {
    ui.onClick(view);
  }
}
