/*
 * Binds an order row's avatar, title, code, time, money and evaluate views to OrderViewHolder, and
 * sends clicks on the evaluate button to the holder's onClick. unbind nulls the six fields. The
 * listener stays set on the button.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class OrderViewHolder$$ViewBinder<T extends OrderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.iv_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'code'");
    target.code = finder.castView(view, R.id.tv_code, "field 'code'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'money'");
    target.money = finder.castView(view, R.id.tv_money, "field 'money'");
    // The message names both the field and the method, because this one view backs a field and a
    // click handler.
    view = finder.findRequiredView(source, R.id.btn_evaluate, "field 'evaluate' and method 'onClick'");
    target.evaluate = finder.castView(view, R.id.btn_evaluate, "field 'evaluate'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final so that the anonymous listener can capture it, and the listener keeps a
        // reference to the holder for as long as the button exists.
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.title = null;
    target.code = null;
    target.time = null;
    target.money = null;
    target.evaluate = null;
  }
}
