/*
 * ButterKnife binder for MainHeadViewHolder. bind stores title and textMore after casting them,
 * stores areaMore as a plain View, and attaches the click listener to areaMore. unbind clears all
 * three.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class MainHeadViewHolder$$ViewBinder<T extends MainHeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'textMore'");
    target.textMore = finder.castView(view, R.id.tv_more, "field 'textMore'");
    // Only areaMore gets a listener: a MainHeadClickListener built from this binder and the
    // target. Its description names the holder's 'onClick' method.
    view = finder.findRequiredView(source, R.id.area_more, "field 'areaMore' and method 'onClick'");
    target.areaMore = view;
    view.setOnClickListener(new MainHeadClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.textMore = null;
    target.areaMore = null;
  }
}
