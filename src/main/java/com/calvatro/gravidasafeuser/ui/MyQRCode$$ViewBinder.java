/*
 * Binds MyQRCode's QR image and avatar image by id; either missing view makes bind fail.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class MyQRCode$$ViewBinder<T extends MyQRCode> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQRCode'");
    target.mIvQRCode = finder.castView(view, R.id.iv_qrcode, "field 'mIvQRCode'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
  }

  /**
   * Nulls the same two fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mIvQRCode = null;
    target.mIvAvatar = null;
  }
}
