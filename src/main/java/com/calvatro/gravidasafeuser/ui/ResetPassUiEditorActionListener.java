/*
 * Passes keyboard editor actions from a view bound through ResetPassUI$$ViewBinder to
 * ResetPassUI.onEditorAction and returns its answer, so that method alone decides whether the
 * action is consumed.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class ResetPassUiEditorActionListener implements TextView.OnEditorActionListener {
    final ResetPassUI$$ViewBinder binder;
    final ResetPassUI ui;

    ResetPassUiEditorActionListener(ResetPassUI$$ViewBinder binder, ResetPassUI ui) {
        this.binder = binder;
        this.ui = ui;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return this.ui.onEditorAction(textView, actionId, keyEvent);
    }
}
