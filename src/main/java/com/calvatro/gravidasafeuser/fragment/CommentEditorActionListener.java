/*
 * Forwards editor actions from the comment input bound by CommentFragment's binder to
 * CommentFragment.onEditorAction. The boolean result, where true means the action was consumed,
 * goes back to the TextView unchanged.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

class CommentEditorActionListener implements TextView.OnEditorActionListener {
  final CommentFragment$$ViewBinder binder;

  final CommentFragment fragment;

  CommentEditorActionListener(CommentFragment$$ViewBinder binder, CommentFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return fragment.onEditorAction(view, actionId, event);
  }
}
