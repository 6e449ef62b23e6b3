/*
 * Hides the soft keyboard of the search screen on any click it is attached to, and does nothing
 * else.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import com.veltenor.lykit.util.KeyboardUtils;

class SearchUiClickListener implements View.OnClickListener {
    final SearchUI ui;

    SearchUiClickListener(SearchUI searchUI) {
        this.ui = searchUI;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(this.ui);
    }
}
