/*
 * Debounced Butter Knife click listener that forwards each click it accepts on a bound view to
 * MessageUI.onClick with the clicked view.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageClickListener extends DebouncingOnClickListener {
	final MessageUI$$ViewBinder binder;
	final MessageUI ui;

	MessageClickListener(MessageUI$$ViewBinder binder, MessageUI ui) {
		this.binder = binder;
		this.ui = ui;
	}

	@Override
	public void doClick(View view) {
		ui.onClick(view);

	}
}
