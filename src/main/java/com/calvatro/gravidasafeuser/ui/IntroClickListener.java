/*
 * Forwards clicks from the views IntroUI's binder wires to IntroUI.onClick, and ButterKnife's
 * debouncing ignores a click that follows another too closely.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntroClickListener extends DebouncingOnClickListener {
    final IntroUI$$ViewBinder binder;
    final IntroUI ui;

    IntroClickListener(IntroUI$$ViewBinder binder, IntroUI ui) {
        this.binder = binder;
        this.ui = ui;
    }

    @Override
    public void doClick(View view) {
        ui.onClick(view);
    }
}
