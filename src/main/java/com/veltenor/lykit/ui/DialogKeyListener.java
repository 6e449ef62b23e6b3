/*
 * Turns any key press on the waiting dialog into a dismissal through the owning activity, and
 * consumes the key by returning true.
 */
package com.veltenor.lykit.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
  final WaitingDialogRunnable waitingRunnable;

  DialogKeyListener(WaitingDialogRunnable runnable) {
    waitingRunnable = runnable;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    waitingRunnable.activity.dismissWaitingDialog();
    return true;
  }
}
