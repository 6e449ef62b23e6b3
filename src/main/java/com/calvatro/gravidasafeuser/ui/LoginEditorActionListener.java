/*
 * Editor action listener that passes every IME action from a bound LoginUI text field to
 * LoginUI.onEditorAction and returns its answer, which decides whether the event is consumed.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
	final LoginUI$$ViewBinder binder;
	final LoginUI ui;

	LoginEditorActionListener(LoginUI$$ViewBinder binder, LoginUI ui) {
		this.binder = binder;
		this.ui = ui;
	}

	@Override
	public boolean onEditorAction(TextView targetView, int actionId, KeyEvent keyEvent) {
		return ui.onEditorAction(targetView, actionId, keyEvent);
	}
}
