/*
 * Binds DoctorUI's two filter text views by id, gives each its own click listener, and on unbind
 * clears both fields without removing the listeners.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class DoctorUI$$ViewBinder<T extends DoctorUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is both a field and a click source, so the same lookup feeds the cast and
    // setOnClickListener.
    view = finder.findRequiredView(source, R.id.tv_faves, "field 'mTvFaves' and method 'onClick'");
    target.mTvFaves = finder.castView(view, R.id.tv_faves, "field 'mTvFaves'");
    view.setOnClickListener(new DoctorPrimaryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
    target.mTvFilter = finder.castView(view, R.id.tv_filter, "field 'mTvFilter'");
    view.setOnClickListener(new DoctorSecondaryClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTvFaves = null;
    target.mTvFilter = null;
  }
}
