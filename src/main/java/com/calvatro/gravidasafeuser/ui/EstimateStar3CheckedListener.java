/*
 * Forwards check changes to the shared EstimateUI.onCheckedChanged handler, passing the button so
 * the handler can tell which star changed and whether it became checked.
 */
package com.calvatro.gravidasafeuser.ui;

import android.widget.CompoundButton;

/**
 * Passes check changes straight to EstimateUI.onCheckedChanged. The stored binder is not used
 * here.
 */
class EstimateStar3CheckedListener implements CompoundButton.OnCheckedChangeListener {
    final EstimateUI$$ViewBinder binder;
    final EstimateUI ui;

    EstimateStar3CheckedListener(EstimateUI$$ViewBinder binder, EstimateUI ui) {
        this.binder = binder;
        this.ui = ui;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Android calls this for changes made from code too, so EstimateUI updating the stars
        // itself leads back into onCheckedChanged.
        ui.onCheckedChanged(button, isChecked);
    }
}
