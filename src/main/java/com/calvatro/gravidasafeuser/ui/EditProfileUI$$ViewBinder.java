/*
 * Connects the profile editing screen to its layout. bind looks up five text views by id and
 * stores each in the target's field, then attaches click listeners to the birthday area and the
 * status area. unbind clears those five fields again. Each description string names the field or
 * the onClick method that the lookup serves, so a missing id or a wrong view type fails with that
 * name.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class EditProfileUI$$ViewBinder<T extends EditProfileUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent instead of returning null, so after bind
    // returns every bound field is non-null.
    view = finder.findRequiredView(source, R.id.et_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.et_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.et_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_datum_title, "field 'mTvDatumTitle'");
    target.mTvDatumTitle = finder.castView(view, R.id.tv_datum_title, "field 'mTvDatumTitle'");
    view = finder.findRequiredView(source, R.id.tv_datum_value, "field 'mTvDatumValue'");
    target.mTvDatumValue = finder.castView(view, R.id.tv_datum_value, "field 'mTvDatumValue'");
    view = finder.findRequiredView(source, R.id.area_birthday, "method 'onClick'");
    view.setOnClickListener(new EditProfilePrimaryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.area_datum, "method 'onClick'");
    view.setOnClickListener(new EditProfileSecondaryClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvBirthday = null;
    target.mTvDatumTitle = null;
    target.mTvDatumValue = null;
  }
}
