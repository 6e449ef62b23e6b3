/*
 * Binds et_content to mEtContent and attaches both an editor-action listener and a text watcher
 * built from this binder and the target; the view is cast to TextView to reach those methods. It
 * also binds tv_content_count to mTvContentCount. unbind clears both fields, while the listeners
 * stay on the view.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent', method 'onEditorAction', and method 'onTextChanged'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    ((TextView) view).setOnEditorActionListener(new CommentEditorActionListener(this, target));
    ((TextView) view).addTextChangedListener(new CommentTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.tv_content_count, "field 'mTvContentCount'");
    target.mTvContentCount = finder.castView(view, R.id.tv_content_count, "field 'mTvContentCount'");
  }

  @Override public void unbind(T target) {
    target.mEtContent = null;
    target.mTvContentCount = null;
  }
}
