/*
 * Adapts the text-change callback for EstimateUI. Only onTextChanged is overridden; its four
 * arguments are passed on unchanged, and the remaining watcher callbacks come from
 * SimpleTextWatcher.
 */
package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.ui2.SimpleTextWatcher;

/**
 * Passes each text change of the content field to EstimateUI.onTextChanged, which updates the counter.
 */
class EstimateTextWatcher extends SimpleTextWatcher {
    final EstimateUI$$ViewBinder binder;
    final EstimateUI ui;

    EstimateTextWatcher(EstimateUI$$ViewBinder binder, EstimateUI ui) {
        this.binder = binder;
        this.ui = ui;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ui.onTextChanged(s, start, before, count);
    }
}
