/*
 * Registered on btn_cancel by IssuePublishUI$$ViewBinder. The click reaches
 * IssuePublishUI.onClick, which switches on the view id and finishes the activity for this button.
 * The base class drops rapid repeat clicks.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards every click to IssuePublishUI.onClick. The binder is kept
 * but unused.
 */
class IssuePublishCancelClickListener extends DebouncingOnClickListener {
    final IssuePublishUI$$ViewBinder binder;
    final IssuePublishUI ui;

    IssuePublishCancelClickListener(IssuePublishUI$$ViewBinder binder, IssuePublishUI ui) {
        this.binder = binder;
        this.ui = ui;
    }

    @Override
    public void doClick(View view) {
        ui.onClick(view);
    }
}
