/*
 * Adapts the ViewPager listener interface so that MainHeadFragment only needs an onPageSelected
 * method.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.support.v4.view.ViewPager;

/**
 * The binder's listener on the day pager: forwards page selection to
 * MainHeadFragment.onPageSelected.
 */
class MainHeadPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainHeadFragment$$ViewBinder binder;
    final MainHeadFragment fragment;

    MainHeadPageChangeListener(MainHeadFragment$$ViewBinder binder, MainHeadFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Scroll-state changes are ignored on purpose; only a completed selection matters here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is the 0-based index of the newly selected page, passed on unchanged.
        fragment.onPageSelected(position);
    }
}
