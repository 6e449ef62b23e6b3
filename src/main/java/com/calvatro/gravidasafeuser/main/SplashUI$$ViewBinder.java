/*
 * Binds SplashUI's mIvSplash to the view with id iv_splash and fails, naming the field, if that
 * view is missing. unbind clears the reference so the view is not held after teardown.
 */
package com.calvatro.gravidasafeuser.main;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class SplashUI$$ViewBinder<T extends SplashUI> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T ui, final Object source) {
        ui.mIvSplash = finder.castView(finder.findRequiredView(source, R.id.iv_splash, "field 'mIvSplash'"), R.id.iv_splash, "field 'mIvSplash'");
    }

    @Override
    public void unbind(final T ui) {
        ui.mIvSplash = null;
    }
}
