/*
 * Adapts the text-change callback for FeedbackUI. Only onTextChanged is overridden; its arguments
 * are forwarded unchanged, and the other watcher methods are inherited from SimpleTextWatcher.
 */
package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.ui2.SimpleTextWatcher;

/**
 * Passes each text change of the content field to FeedbackUI.onTextChanged, which updates the counter.
 */
class FeedbackTextWatcher extends SimpleTextWatcher {
    final FeedbackUI$$ViewBinder binder;
    final FeedbackUI ui;

    FeedbackTextWatcher(FeedbackUI$$ViewBinder binder, FeedbackUI ui) {
        this.binder = binder;
        this.ui = ui;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ui.onTextChanged(s, start, before, count);
    }
}
