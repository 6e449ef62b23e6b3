/*
 * Runs when IssuePublishUI is bound: it stores the board RecyclerView and attaches the cancel and
 * publish listeners, both of which lead to onClick. The buttons get no fields, so unbind only
 * clears the list. A layout missing any of the three ids fails the bind with an error naming the
 * field or method.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

/**
 * Binds the board list; cancel and publish both go to onClick.
 */
public class IssuePublishUI$$ViewBinder<T extends IssuePublishUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(new IssuePublishCancelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_publish, "method 'onClick'");
    view.setOnClickListener(new IssuePublishSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
