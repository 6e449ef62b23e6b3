/*
 * Connects one shop button to ShopUI.onClick through the debouncing base.
 * ShopUiFilterClickListener calls the same method, so onClick has to branch on the view it is
 * passed.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced clicks go to ShopUI.onClick, which receives the view to tell buttons apart.
 */
class ShopUiFavesClickListener extends DebouncingOnClickListener {
    final ShopUI$$ViewBinder binder;
    final ShopUI ui;

    ShopUiFavesClickListener(ShopUI$$ViewBinder binder, ShopUI shopUI) {
        this.binder = binder;
        this.ui = shopUI;
    }

    @Override
    public void doClick(View view) {
        this.ui.onClick(view);
    }
}
