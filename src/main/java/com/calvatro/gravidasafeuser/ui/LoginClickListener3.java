/*
 * Third debounced Butter Knife click listener for LoginUI that hands each click it accepts to
 * LoginUI.onClick with the clicked view.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener3 extends DebouncingOnClickListener {
	final LoginUI$$ViewBinder binder;
	final LoginUI ui;

	LoginClickListener3(LoginUI$$ViewBinder binder, LoginUI ui) {
		this.binder = binder;
		this.ui = ui;
	}

	@Override
	public void doClick(View view) {
		ui.onClick(view);

	}
}
