/*
 * Relays editor actions from a text field, such as the keyboard's action key, to
 * EstimateUI.onEditorAction and returns its answer on whether the action was consumed.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class EstimateEditorActionListener implements TextView.OnEditorActionListener {
    final EstimateUI$$ViewBinder binder;
    final EstimateUI ui;

    EstimateEditorActionListener(EstimateUI$$ViewBinder binder, EstimateUI ui) {
        this.binder = binder;
        this.ui = ui;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return ui.onEditorAction(view, actionId, event);
    }
}
