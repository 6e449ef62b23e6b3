/*
 * Stores the history and hot-word RecyclerViews from source into a SearchUI, failing with the
 * quoted description if either id is missing. unbind sets both fields back to null.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class SearchUI$$ViewBinder<T extends SearchUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerViewHistory, "field 'mRecyclerViewHistory'");
    target.mRecyclerViewHistory = finder.castView(view, R.id.recyclerViewHistory, "field 'mRecyclerViewHistory'");
    view = finder.findRequiredView(source, R.id.recyclerViewHot, "field 'mRecyclerViewHot'");
    target.mRecyclerViewHot = finder.castView(view, R.id.recyclerViewHot, "field 'mRecyclerViewHot'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerViewHistory = null;
    target.mRecyclerViewHot = null;
  }
}
