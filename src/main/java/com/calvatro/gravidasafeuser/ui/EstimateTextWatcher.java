package com.calvatro.gravidasafeuser.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes each text change of the content field to EstimateUI.onTextChanged, which updates the counter.
 */
class EstimateTextWatcher implements TextWatcher {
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
