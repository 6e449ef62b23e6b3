/*
 * Passes the index of each newly selected ViewPager page to IntroUI.onPageSelected. Scroll
 * progress and scroll-state changes are received but ignored.
 */
package com.calvatro.gravidasafeuser.ui;

import android.support.v4.view.ViewPager;

class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    final IntroUI$$ViewBinder binder;
    final IntroUI ui;

    IntroPageChangeListener(IntroUI$$ViewBinder binder, IntroUI ui) {
        this.binder = binder;
        this.ui = ui;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ui.onPageSelected(position);
    }
}
