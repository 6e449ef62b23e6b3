/*
 * Forwards clicks on views bound by the store detail screen's view binder to that screen's onClick
 * method, after ButterKnife's debouncing filters rapid repeats.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreDetailClickListener extends DebouncingOnClickListener {
  final StoreDetailUI$$ViewBinder binder;
  final StoreDetailUI ui;

  StoreDetailClickListener(StoreDetailUI$$ViewBinder binder, StoreDetailUI ui) {
    this.binder = binder;
    this.ui = ui;
  }

  @Override
  public void doClick(View view) {
    ui.onClick(view);
  }
}
