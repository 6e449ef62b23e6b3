/*
 * Mirrors the pager's selected page onto the tab radio group, page 0 checking rb_mavin and page 1
 * rb_store, so swiping keeps the tabs matched; other positions change nothing.
 */
package com.calvatro.gravidasafeuser.ui;

import android.support.v4.view.ViewPager;

import com.calvatro.gravidasafeuser.R;

class ShopUiPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ShopUI ui;

    ShopUiPageChangeListener(ShopUI shopUI) {
        this.ui = shopUI;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            this.ui.tabGroup.check(R.id.rb_mavin);
        } else if (position == 1) {
            this.ui.tabGroup.check(R.id.rb_store);
        }
    }
}
