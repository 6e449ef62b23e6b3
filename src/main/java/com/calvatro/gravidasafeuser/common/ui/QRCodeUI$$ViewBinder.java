/*
 * Looks up QRCodeUI's note text view and camera preview surface by id and assigns them to its
 * fields. The quoted field name is used when a required view is missing. Both references are
 * cleared on unbind.
 */
package com.calvatro.gravidasafeuser.common.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

// Generated code from Butter Knife. Do not modify!
public class QRCodeUI$$ViewBinder<T extends com.calvatro.gravidasafeuser.common.ui.QRCodeUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_note, "field 'mTvNote'");
    target.mTvNote = finder.castView(view, R.id.tv_note, "field 'mTvNote'");
    view = finder.findRequiredView(source, R.id.capture_preview_view, "field 'mSurfaceView'");
    target.mSurfaceView = finder.castView(view, R.id.capture_preview_view, "field 'mSurfaceView'");
  }

  /**
   * After unbind the activity no longer points at the released views.
   */
  @Override public void unbind(T target) {
    target.mTvNote = null;
    target.mSurfaceView = null;
  }
}
