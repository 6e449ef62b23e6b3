/*
 * Forwards clicks from the views BuyUI's binder wires to BuyUI.onClick, and ButterKnife's
 * debouncing ignores a click that follows another too closely.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyUIClickListener extends DebouncingOnClickListener {
    final BuyUI$$ViewBinder binder;
    final BuyUI ui;

    BuyUIClickListener(BuyUI$$ViewBinder binder, BuyUI ui) {
        this.binder = binder;
        this.ui = ui;
    }

    @Override
    public void doClick(View view) {
        ui.onClick(view);
    }
}
