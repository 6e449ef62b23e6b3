/*
 * Forwards a click on a view bound through RegisterUI$$ViewBinder to RegisterUI.onClick with the
 * view itself; the debouncing base class filters rapid repeat clicks first.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterUiClickListener3 extends DebouncingOnClickListener {
    final RegisterUI$$ViewBinder binder;
    final RegisterUI ui;

    RegisterUiClickListener3(RegisterUI$$ViewBinder binder, RegisterUI ui) {
        this.binder = binder;
        this.ui = ui;
    }

    @Override
    public void doClick(View view) {
        ui.onClick(view);
    }
}
