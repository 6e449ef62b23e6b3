/*
 * Binds a MavinDetailUI's detail views: bind finds each required view by id, casts five of them to
 * their field types, and stores the buy area as a plain View. unbind sets all six fields back to
 * null.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class MavinDetailUI$$ViewBinder<T extends com.calvatro.gravidasafeuser.ui.MavinDetailUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_specialty, "field 'mTvSpecialty'");
    target.mTvSpecialty = finder.castView(view, R.id.tv_specialty, "field 'mTvSpecialty'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    // The buy area is a stored field, so the activity can show or hide it, and also a click source
    // whose clicks go to the target's onClick; its one description covers both uses in any binding
    // error.
    view = finder.findRequiredView(source, R.id.area_buy, "field 'mAreaBuy' and method 'onClick'");
    target.mAreaBuy = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      }
    );
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvSpecialty = null;
    target.mTvMoney = null;
    target.mAreaBuy = null;
  }
}
