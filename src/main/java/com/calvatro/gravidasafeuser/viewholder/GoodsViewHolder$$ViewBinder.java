/*
 * ButterKnife binder for GoodsViewHolder. bind resolves five views by id (avatar, title, leader,
 * specialty, money) and casts each to the type of its target field. unbind resets all five to
 * null.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class GoodsViewHolder$$ViewBinder<T extends GoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // avatar is declared as an ImageView on GoodsViewHolder, so castView needs an ImageView, or a
    // subclass, at iv_avatar.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.iv_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_leader, "field 'leader'");
    target.leader = finder.castView(view, R.id.tv_leader, "field 'leader'");
    view = finder.findRequiredView(source, R.id.tv_specialty, "field 'specialty'");
    target.specialty = finder.castView(view, R.id.tv_specialty, "field 'specialty'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'money'");
    target.money = finder.castView(view, R.id.tv_money, "field 'money'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.title = null;
    target.leader = null;
    target.specialty = null;
    target.money = null;
  }
}
