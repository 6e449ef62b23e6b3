/*
 * Sets HomeUI.mTabHost to the view with the platform id android.R.id.tabhost on bind and clears it
 * on unbind. Binding fails with an error if the layout has no such view.
 */
package com.calvatro.gravidasafeuser.ui;

import butterknife.ButterKnife;

public class HomeUI$$ViewBinder<T extends HomeUI> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T ui, final Object source) {
        ui.mTabHost = finder.castView(finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'"), android.R.id.tabhost, "field 'mTabHost'");
    }

    @Override
    public void unbind(final T ui) {
        ui.mTabHost = null;
    }
}
