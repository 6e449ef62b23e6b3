/*
 * Looks up SimpleTabLayoutUI's ViewPager by R.id.viewPager and assigns it to mViewPager, naming
 * the field if the view is missing. The reference is cleared on unbind.
 */
package com.calvatro.gravidasafeuser.common.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

// Generated code from Butter Knife. Do not modify!
public class SimpleTabLayoutUI$$ViewBinder<T extends com.calvatro.gravidasafeuser.common.ui.SimpleTabLayoutUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  /**
   * After unbind the activity no longer holds the released pager.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
  }
}
