package com.calvatro.gravidasafeuser.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes each text change of the content field to FeedbackUI.onTextChanged, which updates the counter.
 */
class FeedbackTextWatcher implements TextWatcher {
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
