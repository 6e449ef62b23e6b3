/*
 * Dismisses the activity's waiting dialog when run, but only if the activity is still alive and
 * the dialog exists and is showing.
 */
package com.veltenor.lykit.ui;

import com.veltenor.lykit.util.KeyboardUtils;

class DismissDialogRunnable implements Runnable {
  final BaseActivity activity;

  DismissDialogRunnable(BaseActivity baseActivity) {
    activity = baseActivity;
  }

  @Override
  public void run() {
    if (KeyboardUtils.isActivityAlive(activity) && activity.mDialog != null
        && activity.mDialog.isShowing()) {
      activity.mDialog.dismiss();
    }
  }
}
