/*
 * Debounced Butter Knife click listener that forwards each click it accepts on a bound view to
 * MavinDetailUI.onClick with the clicked view.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MavinDetailClickListener extends DebouncingOnClickListener {
	final MavinDetailUI$$ViewBinder binder;
	final MavinDetailUI ui;

	MavinDetailClickListener(MavinDetailUI$$ViewBinder binder, MavinDetailUI ui) {
		this.binder = binder;
		this.ui = ui;
	}

	@Override
	public void doClick(View view) {
		ui.onClick(view);

	}
}
