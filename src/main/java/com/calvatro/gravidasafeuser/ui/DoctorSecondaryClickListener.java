/*
 * A second debounced click forwarder for the doctor screen's view binder, which also routes to the
 * same onClick handler that decides by the view passed in.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoctorSecondaryClickListener extends DebouncingOnClickListener {
  final DoctorUI$$ViewBinder binder;
  final DoctorUI ui;

  DoctorSecondaryClickListener(DoctorUI$$ViewBinder binder, DoctorUI ui) {
    this.binder = binder;
    this.ui = ui;
  }

  @Override
  public void doClick(View view) {
    ui.onClick(view);
  }
}
