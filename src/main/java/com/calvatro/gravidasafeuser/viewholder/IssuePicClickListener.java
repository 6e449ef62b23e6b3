/*
 * Posts a coded message on the default EventBus when a dialog button is pressed, so that
 * subscribers elsewhere can react to the choice.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.content.DialogInterface;

import de.greenrobot.event.EventBus;

import com.calvatro.gravidasafeuser.event.CodedMessage;

class IssuePicClickListener implements DialogInterface.OnClickListener {
  final IssuePicViewHolder holder;
  final String message;
  final int code;

  IssuePicClickListener(IssuePicViewHolder holder,int code,String msg) {
    this.holder = holder;
    this.code =code;
    this.message=msg;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // The button index is ignored, so every button posts the same code and text that were given at
    // construction.
    EventBus.getDefault().post(new CodedMessage(code, message));
  }
}
