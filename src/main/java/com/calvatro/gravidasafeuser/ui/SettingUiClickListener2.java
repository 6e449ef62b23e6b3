/*
 * Forwards a click on a view bound through SettingUI$$ViewBinder to SettingUI.onClick with that
 * view; the debouncing base class filters rapid repeats.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingUiClickListener2 extends DebouncingOnClickListener {
    final SettingUI$$ViewBinder binder;
    final SettingUI ui;

    SettingUiClickListener2(SettingUI$$ViewBinder binder, SettingUI ui) {
        this.binder = binder;
        this.ui = ui;
    }

    @Override
    public void doClick(View view) {
        ui.onClick(view);
    }
}
