/*
 * Binds a question row's content, time, notify and passDue views to QuestionViewHolder by id, and
 * clears all four in unbind.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class QuestionViewHolder$$ViewBinder<T extends QuestionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_notify, "field 'notify'");
    target.notify = finder.castView(view, R.id.tv_notify, "field 'notify'");
    // castView takes its target type from the field, so here tv_pass_due comes back as an
    // ImageView, while PregnancyViewHolder's binder casts the same id to a TextView. A view of the
    // wrong class at that id fails the cast.
    view = finder.findRequiredView(source, R.id.tv_pass_due, "field 'passDue'");
    target.passDue = finder.castView(view, R.id.tv_pass_due, "field 'passDue'");
  }

  @Override public void unbind(T target) {
    target.content = null;
    target.time = null;
    target.notify = null;
    target.passDue = null;
  }
}
