/*
 * Binds a BaseWebFragment's progress bar and state view to the views with the platform ids
 * progress and empty, and clears both fields on unbind.
 */
package com.veltenor.lykit.ui;

import android.view.View;

import butterknife.ButterKnife;

public class BaseWebFragment$$ViewBinder<T extends BaseWebFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, if the layout lacks the view.
    view = finder.findRequiredView(source, android.R.id.progress, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, android.R.id.progress, "field 'mProgressBar'");
    view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyDelegate'");
    target.mEmptyDelegate = finder.castView(view, android.R.id.empty, "field 'mEmptyDelegate'");
  }

  @Override public void unbind(T target) {
    target.mProgressBar = null;
    target.mEmptyDelegate = null;
  }
}
