/*
 * Debounced Butter Knife click listener that forwards each click it accepts on its bound view to
 * LoginUI.onClick, passing the clicked view.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
	final LoginUI$$ViewBinder binder;
	final LoginUI ui;

	LoginClickListener(LoginUI$$ViewBinder binder, LoginUI ui) {
		this.binder = binder;
		this.ui = ui;
	}

	@Override
	public void doClick(View view) {
		ui.onClick(view);

	}
}
