/*
 * Ends the waiting dialog opened before a call request: for any result state it reaches the
 * activity through the click listener and its SelfTestCallback, then dismisses the dialog with the
 * server message.
 */
package com.calvatro.gravidasafeuser.viewholder;

import com.veltenor.lykit.ui.BaseActivity;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

class CallCallback  extends ApiCallback {
    final SurveyCallClickListener parent;

    CallCallback(SurveyCallClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void success(ApiState state, String message) {
        ((BaseActivity) parent.parent.context).dismissWaitingDialog(message);
    }
}
