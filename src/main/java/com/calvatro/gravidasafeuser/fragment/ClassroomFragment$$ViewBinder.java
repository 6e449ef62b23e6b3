/*
 * Binds classroom_empty to the target's mEmptyDelegate and gives that view a
 * ClassroomClickListener built from this binder and the target. It also binds viewPager to
 * mViewPager. unbind clears both fields; the click listener stays set on the view.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class ClassroomFragment$$ViewBinder<T extends ClassroomFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.classroom_empty, "field 'mEmptyDelegate' and method 'onClick'");
    target.mEmptyDelegate = finder.castView(view, R.id.classroom_empty, "field 'mEmptyDelegate'");
    view.setOnClickListener(new ClassroomClickListener(this, target));
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mEmptyDelegate = null;
    target.mViewPager = null;
  }
}
