/*
 * Forwards debounced clicks on views bound by the edit profile screen's view binder to that
 * screen's onClick method, which tells the clicked views apart by the view argument.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditProfilePrimaryClickListener extends DebouncingOnClickListener {
  final EditProfileUI$$ViewBinder binder;
  final EditProfileUI ui;

  EditProfilePrimaryClickListener(EditProfileUI$$ViewBinder binder, EditProfileUI ui) {
    this.binder = binder;
    this.ui = ui;
  }

  @Override
  public void doClick(View view) {
    ui.onClick(view);
  }
}
