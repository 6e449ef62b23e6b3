/*
 * Binds the single tv_title text view to SelfTestHeadViewHolder's title field, failing with the
 * field name in its message if the id is missing, and nulls the field again in unbind.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class SelfTestHeadViewHolder$$ViewBinder<T extends SelfTestHeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
