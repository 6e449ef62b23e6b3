/*
 * Shows the activity's waiting dialog when run, replacing any dialog already showing. Any key
 * press dismisses it, and a 30000 ms timer dismisses it if nothing else has. Nothing happens if
 * the activity is gone or not visible.
 */
package com.veltenor.lykit.ui;

import java.util.Timer;

import com.veltenor.lykit.util.KeyboardUtils;
import com.veltenor.lykit.util2.DialogUtils;

class WaitingDialogRunnable implements Runnable {
  final BaseActivity activity;
  final String message;

  WaitingDialogRunnable(BaseActivity baseActivity, String message) {
    activity = baseActivity;
    this.message = message;
  }

  @Override
  public void run() {
    if (KeyboardUtils.isActivityAlive(activity) && activity.mIsVisible) {
      if (activity.mDialog != null && activity.mDialog.isShowing()) {
        activity.mDialog.dismiss();
      }
      activity.mDialog = DialogUtils.createProgressDialog(activity.getContext(), message);
      activity.mDialog.setOnKeyListener(new DialogKeyListener(this));
      activity.mDialog.show();
      activity.mWaitingTimer = new Timer();
      activity.mWaitingTimer.schedule(new WaitingTimeoutTask(this), 30000);
    }
  }
}
