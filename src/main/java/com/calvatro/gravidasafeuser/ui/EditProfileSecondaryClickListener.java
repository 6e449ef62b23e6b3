/*
 * A second debounced click forwarder for the edit profile screen's view binder, routing to the
 * same onClick method that tells the clicked views apart by the view argument.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditProfileSecondaryClickListener extends DebouncingOnClickListener {
  final EditProfileUI$$ViewBinder binder;
  final EditProfileUI ui;

  EditProfileSecondaryClickListener(EditProfileUI$$ViewBinder binder, EditProfileUI ui) {
    this.binder = binder;
    this.ui = ui;
  }

  @Override
  public void doClick(View view) {
    ui.onClick(view);
  }
}
