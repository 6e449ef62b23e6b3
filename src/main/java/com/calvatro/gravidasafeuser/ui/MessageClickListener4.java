/*
 * Fourth debounced Butter Knife click listener for MessageUI that forwards each accepted click to
 * MessageUI.onClick with the clicked view.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageClickListener4 extends DebouncingOnClickListener {
	final MessageUI$$ViewBinder binder;
	final MessageUI ui;

	MessageClickListener4(MessageUI$$ViewBinder binder, MessageUI ui) {
		this.binder = binder;
		this.ui = ui;
	}

	@Override
	public void doClick(View view) {
		ui.onClick(view);

	}
}
