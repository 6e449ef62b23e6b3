package com.calvatro.gravidasafeuser.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

/**
 * Binds each required view into the fragment and wires the click and page listeners.
 * findRequiredView puts the description string in its error when an id is missing from the layout.
 */
public class MainHeadFragment$$ViewBinder<T extends MainHeadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_today, "field 'mBtnToday' and method 'onClick'");
    target.mBtnToday = view;
    view.setOnClickListener(new MainHeadClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_msg, "field 'mBtnMsg' and method 'onClick'");
    target.mBtnMsg = view;
    view.setOnClickListener(new MainHeadOtherClickListener(this, target));
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager' and method 'onPageSelected'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    ((ViewPager) view).setOnPageChangeListener(new MainHeadPageChangeListener(this, target));
  }

  /**
   * Only the fields are cleared; listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mBtnToday = null;
    target.mBtnMsg = null;
    target.mViewPager = null;
  }}
