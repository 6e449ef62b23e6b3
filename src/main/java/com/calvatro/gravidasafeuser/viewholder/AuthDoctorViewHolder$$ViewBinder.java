/*
 * ButterKnife binder for AuthDoctorViewHolder. bind fills avatar, name, grade and hospital from
 * views found by id in the source. unbind sets all four back to null, so the holder no longer
 * references those views.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class AuthDoctorViewHolder$$ViewBinder<T extends AuthDoctorViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id, or a view of the wrong type in castView, stops
    // binding with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.iv_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'grade'");
    target.grade = finder.castView(view, R.id.tv_grade, "field 'grade'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'hospital'");
    target.hospital = finder.castView(view, R.id.tv_hospital, "field 'hospital'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.grade = null;
    target.hospital = null;
  }
}
