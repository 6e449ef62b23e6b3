/*
 * Connects the feedback screen to its layout. bind stores the character counter and the comment
 * field in the target, then gives the comment field an editor-action listener and a text watcher
 * for onEditorAction and onTextChanged. unbind nulls both fields and leaves the listeners
 * attached.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class FeedbackUI$$ViewBinder<T extends FeedbackUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_char, "field 'mTvChar'");
    target.mTvChar = finder.castView(view, R.id.tv_char, "field 'mTvChar'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent', method 'onEditorAction', and method 'onTextChanged'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    ((TextView) view).setOnEditorActionListener(
      new FeedbackEditorActionListener(this, target));
    ((TextView) view).addTextChangedListener(
      new FeedbackTextWatcher(this, target));
  }

  @Override public void unbind(T target) {
    target.mTvChar = null;
    target.mEtContent = null;
  }
}
