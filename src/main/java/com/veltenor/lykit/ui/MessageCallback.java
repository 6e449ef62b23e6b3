/*
 * Routes each message that reaches the activity's handler to its overridable handleMessage and
 * returns that method's handled flag.
 */
package com.veltenor.lykit.ui;

import android.os.Handler;
import android.os.Message;

class MessageCallback implements Handler.Callback {
  final BaseActivity activity;

  MessageCallback(BaseActivity baseActivity) {
    activity = baseActivity;
  }

  @Override
  public boolean handleMessage(Message msg) {
    return activity.handleMessage(msg);
  }
}
