/*
 * Binds QuizUI's character counter and content field by id, and adds a text watcher to the content
 * field. The watcher passes onTextChanged's four arguments unchanged to target.onTextChanged; its
 * other two callbacks are empty.
 */
package com.calvatro.gravidasafeuser.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class QuizUI$$ViewBinder<T extends QuizUI> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_char, "field 'mTvChar'");
    target.mTvChar = finder.castView(view, R.id.tv_char, "field 'mTvChar'");
    // The field is declared as TextView, so castView casts the et_content view to that type.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mTvContent' and method 'onTextChanged'");
    target.mTvContent = finder.castView(view, R.id.et_content, "field 'mTvContent'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable p0) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }
    });
  }

  /**
   * Clears both fields; the watcher stays registered on the view.
   */
  @Override public void unbind(T target) {
    target.mTvChar = null;
    target.mTvContent = null;
  }
}
