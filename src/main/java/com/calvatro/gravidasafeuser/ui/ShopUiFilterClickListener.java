/*
 * Passes each click that gets past the debouncing base on to ShopUI.onClick unchanged; that method
 * must branch on the view argument, since it has no other input.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same handler as the other shop listener; only the bound view differs.
 */
class ShopUiFilterClickListener extends DebouncingOnClickListener {
    final ShopUI$$ViewBinder binder;
    final ShopUI ui;

    ShopUiFilterClickListener(ShopUI$$ViewBinder binder, ShopUI shopUI) {
        this.binder = binder;
        this.ui = shopUI;
    }

    @Override
    public void doClick(View view) {
        this.ui.onClick(view);
    }
}
