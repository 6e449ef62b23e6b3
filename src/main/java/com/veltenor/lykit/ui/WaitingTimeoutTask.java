/*
 * Runs on the timer's thread once the wait limit passes and asks the activity to dismiss its
 * waiting dialog.
 */
package com.veltenor.lykit.ui;

import java.util.TimerTask;

class WaitingTimeoutTask extends TimerTask {
  final WaitingDialogRunnable waitingRunnable;

  WaitingTimeoutTask(WaitingDialogRunnable runnable) {
    waitingRunnable = runnable;
  }

  @Override
  public void run() {
    waitingRunnable.activity.dismissWaitingDialog();
  }
}
