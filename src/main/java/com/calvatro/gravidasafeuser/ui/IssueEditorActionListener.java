/*
 * Editor action listener that passes every IME action from a bound text field to
 * IssueUI.onEditorAction and returns that method's answer, so IssueUI decides whether the event is
 * consumed.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class IssueEditorActionListener implements TextView.OnEditorActionListener {
	final IssueUI$$ViewBinder binder;
	final IssueUI ui;

	IssueEditorActionListener(IssueUI$$ViewBinder binder, IssueUI ui) {
		this.binder = binder;
		this.ui = ui;
	}

	@Override
	public boolean onEditorAction(TextView targetView, int actionId, KeyEvent keyEvent) {
		return ui.onEditorAction(targetView, actionId, keyEvent);
	}
}
