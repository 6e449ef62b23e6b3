/*
 * Forwards a click on a view bound through ResetPassUI$$ViewBinder to ResetPassUI.onClick with the
 * view itself; the debouncing base class filters rapid repeat clicks first.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPassUiClickListener1 extends DebouncingOnClickListener {
    final ResetPassUI$$ViewBinder binder;
    final ResetPassUI ui;

    ResetPassUiClickListener1(ResetPassUI$$ViewBinder binder, ResetPassUI ui) {
        this.binder = binder;
        this.ui = ui;
    }

    @Override
    public void doClick(View view) {
        ui.onClick(view);
    }
}
