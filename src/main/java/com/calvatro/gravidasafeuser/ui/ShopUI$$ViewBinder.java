/*
 * Binds ShopUI's pager and two text views by id and puts a click listener on each of the text
 * views. findRequiredView throws, naming the field, when a view is absent, and castView converts
 * the found view to the field's type.
 */
package com.calvatro.gravidasafeuser.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class ShopUI$$ViewBinder<T extends ShopUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_faves, "field 'mTvFaves' and method 'onClick'");
    target.mTvFaves = finder.castView(view, R.id.tv_faves, "field 'mTvFaves'");
    // The faves and filter views each get their own listener object, built with this binder and
    // the target.
    view.setOnClickListener(new ShopUiFavesClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
    target.mTvFilter = finder.castView(view, R.id.tv_filter, "field 'mTvFilter'");
    view.setOnClickListener(new ShopUiFilterClickListener(this, target));
  }

  /**
   * Clears the three references so the activity no longer holds the views; the click listeners
   * stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTvFaves = null;
    target.mTvFilter = null;
  }
}
