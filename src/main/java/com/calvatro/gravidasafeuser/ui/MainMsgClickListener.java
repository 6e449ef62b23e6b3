/*
 * Debounced Butter Knife click listener that forwards each click it accepts on a bound view to
 * MainMsgUI.onClick with the clicked view.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMsgClickListener extends DebouncingOnClickListener {
	final MainMsgUI$$ViewBinder binder;
	final MainMsgUI ui;

	MainMsgClickListener(MainMsgUI$$ViewBinder binder, MainMsgUI ui) {
		this.binder = binder;
		this.ui = ui;
	}

	@Override
	public void doClick(View view) {
		ui.onClick(view);

	}
}
