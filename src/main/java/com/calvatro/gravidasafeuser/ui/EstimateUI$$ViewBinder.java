/*
 * Connects the order rating screen to its layout. bind looks up the five star checkboxes, the
 * character counter, the tip text and the comment field, and stores each one in the target's
 * field. Each star gets a checked-change listener, and the comment field gets both an
 * editor-action listener and a text watcher; the description strings name the onCheckedChanged,
 * onEditorAction and onTextChanged methods that these serve. unbind nulls the eight fields but
 * leaves the listeners on the views.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class EstimateUI$$ViewBinder<T extends EstimateUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each star's view is stored in its field and then given a checked-change listener. The cast
    // to CompoundButton holds because the field type is CheckBox.
    view = finder.findRequiredView(source, R.id.rb_star1, "field 'mRbStar1' and method 'onCheckedChanged'");
    target.mRbStar1 = finder.castView(view, R.id.rb_star1, "field 'mRbStar1'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new EstimateStar1CheckedListener(this, target));
    view = finder.findRequiredView(source, R.id.rb_star2, "field 'mRbStar2' and method 'onCheckedChanged'");
    target.mRbStar2 = finder.castView(view, R.id.rb_star2, "field 'mRbStar2'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new EstimateStar2CheckedListener(this, target));
    view = finder.findRequiredView(source, R.id.rb_star3, "field 'mRbStar3' and method 'onCheckedChanged'");
    target.mRbStar3 = finder.castView(view, R.id.rb_star3, "field 'mRbStar3'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new EstimateStar3CheckedListener(this, target));
    view = finder.findRequiredView(source, R.id.rb_star4, "field 'mRbStar4' and method 'onCheckedChanged'");
    target.mRbStar4 = finder.castView(view, R.id.rb_star4, "field 'mRbStar4'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new EstimateStar4CheckedListener(this, target));
    view = finder.findRequiredView(source, R.id.rb_star5, "field 'mRbStar5' and method 'onCheckedChanged'");
    target.mRbStar5 = finder.castView(view, R.id.rb_star5, "field 'mRbStar5'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new EstimateStar5CheckedListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_char, "field 'mTvChar'");
    target.mTvChar = finder.castView(view, R.id.tv_char, "field 'mTvChar'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
    // One lookup gives the comment field two listeners: one for keyboard actions and one that
    // watches text changes.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent', method 'onEditorAction', and method 'onTextChanged'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    ((TextView) view).setOnEditorActionListener(
      new EstimateEditorActionListener(this, target));
    ((TextView) view).addTextChangedListener(
      new EstimateTextWatcher(this, target));
  }

  /**
   * Only the fields are cleared here; the listeners added in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mRbStar1 = null;
    target.mRbStar2 = null;
    target.mRbStar3 = null;
    target.mRbStar4 = null;
    target.mRbStar5 = null;
    target.mTvChar = null;
    target.mTvTip = null;
    target.mEtContent = null;
  }
}
