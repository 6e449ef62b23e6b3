/*
 * Butter Knife text watcher that sends each onTextChanged event to MessageUI.afterTextChanged. The
 * before and after callbacks do nothing.
 */
package com.calvatro.gravidasafeuser.ui;

import android.text.Editable;
import android.text.TextWatcher;

import butterknife.ButterKnife;

class MessageTextWatcher implements TextWatcher {
	final MessageUI$$ViewBinder binder;
	final MessageUI ui;
	final ButterKnife.Finder finder;

	MessageTextWatcher(MessageUI$$ViewBinder binder, MessageUI ui, ButterKnife.Finder finder) {
		this.binder = binder;
		this.ui = ui;
		this.finder = finder;
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		// finder.castParam turns the CharSequence into an Editable, so the changed text must be an
		// Editable or the cast fails.
		ui.afterTextChanged((Editable) finder.castParam(text, "onTextChanged", 0, "afterTextChanged", 0));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
