/*
 * A second debounced relay into the same MainHeadFragment.onClick, so that handler must tell this
 * view apart from the other by its id.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The binder's listener on btn_msg: forwards the tap to MainHeadFragment.onClick.
 */
class MainHeadOtherClickListener extends DebouncingOnClickListener {
    final MainHeadFragment$$ViewBinder binder;
    final MainHeadFragment fragment;

    MainHeadOtherClickListener(MainHeadFragment$$ViewBinder binder, MainHeadFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
