/*
 * A debounced relay from a view of the head section to MainHeadFragment.onClick; the fragment
 * decides what to do from the view passed in.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The binder's listener on btn_today: forwards the tap to MainHeadFragment.onClick.
 */
class MainHeadClickListener extends DebouncingOnClickListener {
    final MainHeadFragment$$ViewBinder binder;
    final MainHeadFragment fragment;

    MainHeadClickListener(MainHeadFragment$$ViewBinder binder, MainHeadFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
