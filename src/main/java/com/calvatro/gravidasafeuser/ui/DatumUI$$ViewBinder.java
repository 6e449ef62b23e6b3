/*
 * Binds DatumUI's date picker and tip text by id, makes btn_save a click source, and clears the
 * two fields on unbind.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class DatumUI$$ViewBinder<T extends DatumUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.datePicker, "field 'mDatePicker'");
    target.mDatePicker = finder.castView(view, R.id.datePicker, "field 'mDatePicker'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
    // btn_save is looked up only to receive its DatumClickListener and is not kept in a field.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new DatumClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mDatePicker = null;
    target.mTvTip = null;
  }
}
