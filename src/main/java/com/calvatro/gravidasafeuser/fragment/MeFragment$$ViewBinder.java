package com.calvatro.gravidasafeuser.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

/**
 * Binds the avatar and name fields and sets one click listener per clickable id. Every id here
 * must exist in the layout, or findRequiredView throws.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view.setOnClickListener(new MeAvatarClickListener(this, target));
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    // btn_my_stage and the row areas are only wired to onClick; no field holds them.
    view = finder.findRequiredView(source, R.id.btn_my_stage, "method 'onClick'");
    view.setOnClickListener(new MeStageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.area_profile, "method 'onClick'");
    view.setOnClickListener(new MeProfileClickListener(this, target));
    view = finder.findRequiredView(source, R.id.area_my_post, "method 'onClick'");
    view.setOnClickListener(new MePostsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.area_my_favor, "method 'onClick'");
    view.setOnClickListener(new MeFavoritesClickListener(this, target));
    view = finder.findRequiredView(source, R.id.area_my_msg, "method 'onClick'");
    view.setOnClickListener(new MeMessagesClickListener(this, target));
    view = finder.findRequiredView(source, R.id.area_consume, "method 'onClick'");
    view.setOnClickListener(new MeConsumeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.area_service, "method 'onClick'");
    view.setOnClickListener(new MeServiceClickListener(this, target));
  }

  /**
   * Only the two fields are cleared; the click listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
  }}
