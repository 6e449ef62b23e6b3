/*
 * Binds ComplaintUI's title, counter and content views by id, attaches a text watcher to
 * et_content and a click listener to area_sla, and clears the three fields on unbind.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class ComplaintUI$$ViewBinder<T extends ComplaintUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_char, "field 'mTvChar'");
    target.mTvChar = finder.castView(view, R.id.tv_char, "field 'mTvChar'");
    // et_content serves as both a field and the text-change source, so one lookup feeds both the
    // cast and the watcher.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'onTextChanged'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    ((TextView) view).addTextChangedListener(new ComplaintTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.area_sla, "method 'onClick'");
    view.setOnClickListener(new ComplaintClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the watcher and the click listener stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvChar = null;
    target.mEtContent = null;
  }
}
