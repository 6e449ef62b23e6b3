/*
 * Relays editor actions from a text field, such as the keyboard's action key, to
 * FeedbackUI.onEditorAction and returns its answer on whether the action was consumed.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class FeedbackEditorActionListener implements TextView.OnEditorActionListener {
    final FeedbackUI$$ViewBinder binder;
    final FeedbackUI ui;

    FeedbackEditorActionListener(FeedbackUI$$ViewBinder binder, FeedbackUI ui) {
        this.binder = binder;
        this.ui = ui;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return ui.onEditorAction(view, actionId, event);
    }
}
