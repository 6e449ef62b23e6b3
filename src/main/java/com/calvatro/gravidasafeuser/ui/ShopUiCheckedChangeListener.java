/*
 * Keeps the pager in step with the shop's tab radio group: rb_mavin selects page 0 and rb_store
 * page 1, both with smooth scrolling; other ids are ignored.
 */
package com.calvatro.gravidasafeuser.ui;

import android.widget.RadioGroup;

import com.calvatro.gravidasafeuser.R;

class ShopUiCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ShopUI ui;

    ShopUiCheckedChangeListener(ShopUI shopUI) {
        this.ui = shopUI;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rb_mavin) {
            this.ui.mViewPager.setCurrentItem(0, true);
        } else if (checkedId == R.id.rb_store) {
            this.ui.mViewPager.setCurrentItem(1, true);
        }
    }
}
