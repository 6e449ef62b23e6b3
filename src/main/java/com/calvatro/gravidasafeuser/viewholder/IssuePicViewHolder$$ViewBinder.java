/*
 * ButterKnife binder for IssuePicViewHolder. bind stores the iv_pic view, cast to its field type,
 * in pic, and unbind clears it.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class IssuePicViewHolder$$ViewBinder<T extends IssuePicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without iv_pic fails here with an error naming field 'pic'.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.iv_pic, "field 'pic'");
  }

  @Override public void unbind(T target) {
    target.pic = null;
  }
}
