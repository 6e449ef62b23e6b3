/*
 * Binds the tag text view and gives it a TagClickListener built with this binder and the target
 * holder. unbind clears the field.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class TagViewHolder$$ViewBinder<T extends TagViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tag' and method 'onClick'");
    target.tag = finder.castView(view, R.id.tv_tag, "field 'tag'");
    // The listener is set on the tag view itself, not on the row, so only taps on the tag text
    // reach it.
    view.setOnClickListener(
      new TagClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.tag = null;
  }
}
