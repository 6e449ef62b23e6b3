/*
 * Adapts the text-change callback for ComplaintUI. Only onTextChanged is overridden here; its four
 * arguments are passed on unchanged, and the other watcher callbacks come from SimpleTextWatcher.
 */
package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.ui2.SimpleTextWatcher;

/**
 * Passes each text change of the description to ComplaintUI.onTextChanged, which updates the counter.
 */
class ComplaintTextWatcher extends SimpleTextWatcher {
    final ComplaintUI$$ViewBinder binder;
    final ComplaintUI ui;

    ComplaintTextWatcher(ComplaintUI$$ViewBinder binder, ComplaintUI ui) {
        this.binder = binder;
        this.ui = ui;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ui.onTextChanged(s, start, before, count);
    }
}
