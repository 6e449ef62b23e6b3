/*
 * Binds the three text views of a notice row to MyNoticeViewHolder's title, content and date
 * fields, looking each up by id in source and casting it to the field's type.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class MyNoticeViewHolder$$ViewBinder<T extends MyNoticeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is absent from source, naming the field in its
    // message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
  }

  /**
   * Nulls the same three fields bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
    target.date = null;
  }
}
