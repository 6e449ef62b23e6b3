/*
 * Binds a search result row's picture, title, content and source views to SearchResultViewHolder.
 * Each view is found by id in source and cast to its field's type, and unbind nulls all four
 * fields.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class SearchResultViewHolder$$ViewBinder<T extends SearchResultViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // pic is cast to SimpleDraweeView, so the layout must use a drawee at iv_pic.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.iv_pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'source'");
    target.source = finder.castView(view, R.id.tv_source, "field 'source'");
  }

  @Override public void unbind(T target) {
    target.pic = null;
    target.title = null;
    target.content = null;
    target.source = null;
  }
}
