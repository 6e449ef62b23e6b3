/*
 * Binds the six views of a pregnancy row to PregnancyViewHolder's fields: two drawee images and
 * four text views. Each view is looked up by id in source, which must contain all six, and is then
 * cast to its field's declared type.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class PregnancyViewHolder$$ViewBinder<T extends PregnancyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.iv_bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'image'");
    target.image = finder.castView(view, R.id.iv_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_pass_due, "field 'passDue'");
    target.passDue = finder.castView(view, R.id.tv_pass_due, "field 'passDue'");
    // The ids tv_baby_height and tv_baby_weight are assigned to fields named height and weight, so
    // here the field names differ from the id suffixes.
    view = finder.findRequiredView(source, R.id.tv_baby_height, "field 'height'");
    target.height = finder.castView(view, R.id.tv_baby_height, "field 'height'");
    view = finder.findRequiredView(source, R.id.tv_baby_weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.tv_baby_weight, "field 'weight'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.tv_intro, "field 'intro'");
  }

  /**
   * Clears all six fields. bind sets no listeners, so nothing else needs undoing.
   */
  @Override public void unbind(T target) {
    target.bg = null;
    target.image = null;
    target.passDue = null;
    target.height = null;
    target.weight = null;
    target.intro = null;
  }
}
