/*
 * Closes the dialog it was built with whenever the view it is set on is clicked.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * Both fields are set once in the constructor.
 */
class TagClickListener implements View.OnClickListener {
      final Dialog dialog;
      final PregnancyPagerAdapter adapter;

     TagClickListener(final PregnancyPagerAdapter adapter, final Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
