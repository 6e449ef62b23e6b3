/*
 * Fills the six StoreViewHolder fields (avatar, title, summary, category, estimate, money) from
 * the item layout, casting each to its declared type, and clears them on unbind. No listeners are
 * attached here.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class StoreViewHolder$$ViewBinder<T extends StoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, using the quoted description in its message,
    // so the store item layout must define all six ids.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.iv_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'summary'");
    target.summary = finder.castView(view, R.id.tv_summary, "field 'summary'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'category'");
    target.category = finder.castView(view, R.id.tv_category, "field 'category'");
    view = finder.findRequiredView(source, R.id.tv_estimate, "field 'estimate'");
    target.estimate = finder.castView(view, R.id.tv_estimate, "field 'estimate'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'money'");
    target.money = finder.castView(view, R.id.tv_money, "field 'money'");
  }

  /**
   * Setting the fields to null releases the views. Calling bind again refills them from a fresh
   * source.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.title = null;
    target.summary = null;
    target.category = null;
    target.estimate = null;
    target.money = null;
  }
}
