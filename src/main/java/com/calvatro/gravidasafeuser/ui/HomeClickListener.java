/*
 * Forwards clicks from the views HomeUI's binder wires to HomeUI.onClick, and ButterKnife's
 * debouncing ignores a click that follows too closely.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeClickListener extends DebouncingOnClickListener {
    final HomeUI$$ViewBinder binder;
    final HomeUI ui;

    HomeClickListener(HomeUI$$ViewBinder binder, HomeUI ui) {
        this.binder = binder;
        this.ui = ui;
    }

    @Override
    public void doClick(View view) {
        ui.onClick(view);
    }
}
