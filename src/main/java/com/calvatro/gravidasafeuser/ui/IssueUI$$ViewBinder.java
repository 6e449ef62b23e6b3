/*
 * Finds IssueUI's views by id in source, stores the title, content and list views into the
 * target's fields, and hooks the content's editor action and the next button's click to listeners
 * that hold this binder and the target.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

/**
 * Binds the title, the content with its editor action, the picture list and the next button.
 */
public class IssueUI$$ViewBinder<T extends IssueUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and this text names the field or
    // method that needed the view.
    view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'onEditorAction'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    ((TextView) view).setOnEditorActionListener(new IssueEditorActionListener(this, target));
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    // Only a listener is set for the next button and no field keeps it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(new IssueClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mRecyclerView = null;
  }
}
