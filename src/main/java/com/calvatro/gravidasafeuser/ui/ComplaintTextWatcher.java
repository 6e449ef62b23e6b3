package com.calvatro.gravidasafeuser.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes each text change of the description to ComplaintUI.onTextChanged, which updates the counter.
 */
class ComplaintTextWatcher implements TextWatcher {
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
