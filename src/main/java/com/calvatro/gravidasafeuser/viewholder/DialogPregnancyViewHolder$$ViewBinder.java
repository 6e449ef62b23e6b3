/*
 * ButterKnife binder for DialogPregnancyViewHolder. bind sets title, content, pic and close from
 * views found by id, and unbind clears all four.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class DialogPregnancyViewHolder$$ViewBinder<T extends DialogPregnancyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.iv_pic, "field 'pic'");
    // close is declared as a plain View, so it is stored without castView. title, content and pic
    // are cast to their declared field types.
    view = finder.findRequiredView(source, R.id.btn_close, "field 'close'");
    target.close = view;
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
    target.pic = null;
    target.close = null;
  }
}
