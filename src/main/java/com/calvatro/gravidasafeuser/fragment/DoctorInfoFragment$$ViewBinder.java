/*
 * Binds six views of the doctor profile layout to the target's fields: avatar, name, grade,
 * hospital, intro and follow button. Each lookup is required, so any missing id fails the whole
 * bind. Only btn_follow gets a listener, a DoctorInfoClickListener built from this binder and the
 * target. The description strings name the field, and for the button also onClick, to help
 * identify a failed lookup. unbind sets all six fields back to null.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class DoctorInfoFragment$$ViewBinder<T extends DoctorInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'mTvGrade'");
    target.mTvGrade = finder.castView(view, R.id.tv_grade, "field 'mTvGrade'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'mTvHospital'");
    target.mTvHospital = finder.castView(view, R.id.tv_hospital, "field 'mTvHospital'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro'");
    target.mTvIntro = finder.castView(view, R.id.tv_intro, "field 'mTvIntro'");
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'onClick'");
    target.mBtnFollow = finder.castView(view, R.id.btn_follow, "field 'mBtnFollow'");
    view.setOnClickListener(new DoctorInfoClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvGrade = null;
    target.mTvHospital = null;
    target.mTvIntro = null;
    target.mBtnFollow = null;
  }
}
