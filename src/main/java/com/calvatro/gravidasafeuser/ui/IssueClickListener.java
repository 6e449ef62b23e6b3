/*
 * Debounced Butter Knife click listener that forwards each click it accepts on a bound view to
 * IssueUI.onClick, together with the clicked view.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IssueClickListener extends DebouncingOnClickListener {
	final IssueUI$$ViewBinder binder;
	final IssueUI ui;

	IssueClickListener(IssueUI$$ViewBinder binder, IssueUI ui) {
		this.binder = binder;
		this.ui = ui;
	}

	@Override
	public void doClick(View view) {
		ui.onClick(view);

	}
}
