/*
 * Second debounced Butter Knife click listener for MainMsgUI that forwards each accepted click to
 * MainMsgUI.onClick with the clicked view.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMsgClickListener2 extends DebouncingOnClickListener {
	final MainMsgUI$$ViewBinder binder;
	final MainMsgUI ui;

	MainMsgClickListener2(MainMsgUI$$ViewBinder binder, MainMsgUI ui) {
		this.binder = binder;
		this.ui = ui;
	}

	@Override
	public void doClick(View view) {
		ui.onClick(view);

	}
}
