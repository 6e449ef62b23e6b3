/*
 * Editor action listener that passes every IME action from a bound RegisterUI text field to
 * RegisterUI.onEditorAction and returns that method's answer, so RegisterUI decides consumption.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class RegisterEditorActionListener implements TextView.OnEditorActionListener {
	final RegisterUI$$ViewBinder binder;
	final RegisterUI ui;

	RegisterEditorActionListener(RegisterUI$$ViewBinder binder, RegisterUI ui) {
		this.binder = binder;
		this.ui = ui;
	}

	@Override
	public boolean onEditorAction(TextView targetView, int actionId, KeyEvent keyEvent) {
		return ui.onEditorAction(targetView, actionId, keyEvent);
	}
}
