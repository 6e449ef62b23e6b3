/*
 * Forwards debounced clicks on views wired by the doctor screen's view binder to the screen's
 * onClick, where the handler tells the views apart by the view it receives.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoctorPrimaryClickListener extends DebouncingOnClickListener {
  final DoctorUI$$ViewBinder binder;
  final DoctorUI ui;

  DoctorPrimaryClickListener(DoctorUI$$ViewBinder binder, DoctorUI ui) {
    this.binder = binder;
    this.ui = ui;
  }

  @Override
  public void doClick(View view) {
    ui.onClick(view);
  }
}
