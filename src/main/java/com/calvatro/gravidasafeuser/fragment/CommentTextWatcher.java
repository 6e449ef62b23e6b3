/*
 * Relays each onTextChanged event unchanged to CommentFragment.onTextChanged; the other
 * TextWatcher callbacks keep SimpleTextWatcher's behaviour.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.ui2.SimpleTextWatcher;

/**
 * Forwards text changes to CommentFragment.onTextChanged.
 */
class CommentTextWatcher extends SimpleTextWatcher {
  final CommentFragment$$ViewBinder binder;

  final CommentFragment fragment;

  CommentTextWatcher(CommentFragment$$ViewBinder binder, CommentFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    fragment.onTextChanged(s, start, before, count);
  }
}
