/*
 * ButterKnife binder for IssuePublishViewHolder. bind binds tv_title to the title field and wires
 * its clicks, and unbind clears title.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class IssuePublishViewHolder$$ViewBinder<T extends IssuePublishViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title' and method 'onClick'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    // The holder sets no listener itself. The click listener, built from this binder and the
    // target, is attached here, matching the 'onClick' method named in the description.
    view.setOnClickListener(new IssuePublishClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
