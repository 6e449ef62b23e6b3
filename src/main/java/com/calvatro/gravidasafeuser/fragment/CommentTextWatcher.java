package com.calvatro.gravidasafeuser.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards text changes to CommentFragment.onTextChanged; the other two callbacks do nothing.
 */
class CommentTextWatcher implements TextWatcher {
  final CommentFragment$$ViewBinder binder;

  final CommentFragment fragment;

  CommentTextWatcher(CommentFragment$$ViewBinder binder, CommentFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    fragment.onTextChanged(s, start, before, count);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
