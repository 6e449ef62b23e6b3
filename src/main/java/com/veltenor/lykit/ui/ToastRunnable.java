/*
 * Shows a toast with the given message when run, checking again that the activity is alive and
 * visible, since it may have paused after the post.
 */
package com.veltenor.lykit.ui;

import cn.trinea.android.common.util.ToastUtils;

import com.veltenor.lykit.util.KeyboardUtils;

class ToastRunnable implements Runnable {
  final BaseActivity activity;
  final String message;

  ToastRunnable(BaseActivity baseActivity, String message) {
    activity = baseActivity;
    this.message = message;
  }

  @Override
  public void run() {
    if (KeyboardUtils.isActivityAlive(activity) && activity.mIsVisible) {
      ToastUtils.show(activity.getContext(), message);
    }
  }
}
