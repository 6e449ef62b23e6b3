/*
 * Binds a MainMsgUI's message list and its two close targets: bind stores the RecyclerView found
 * by id and makes clicks on the root and close views call the target's onClick, and unbind clears
 * the list field. Each lookup is required, so a layout missing any of these ids fails binding.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class MainMsgUI$$ViewBinder<T extends com.calvatro.gravidasafeuser.ui.MainMsgUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.root, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      }
    );
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
