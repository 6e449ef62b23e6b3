/*
 * ButterKnife binder for MainHorizontalViewHolder. bind finds the view with id recyclerView and
 * casts it to the field's lykit RecyclerView type, and unbind clears it.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class MainHorizontalViewHolder$$ViewBinder<T extends MainHorizontalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the view at this id is not that RecyclerView type or a subclass, castView fails with an
    // error naming field 'recyclerView'.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
