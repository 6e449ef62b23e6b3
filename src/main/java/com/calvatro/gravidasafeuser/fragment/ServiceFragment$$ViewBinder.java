package com.calvatro.gravidasafeuser.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

/**
 * Only click listeners are set; no fields are bound.
 */
public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_doctor, "method 'onClick'");
    view.setOnClickListener(new ServiceFragmentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_sla, "method 'onClick'");
    view.setOnClickListener(new ServiceFragmentTapListener(this, target));
  }

  /**
   * Empty because bind assigns no fields.
   */
  @Override public void unbind(T target) {
  }
}
