/*
 * OK-button handler of the call confirmation built by SelfTestCallback: it shows a waiting dialog
 * on the parent's context, then starts a call for the current gravida and the parent's SlaInfo,
 * leaving CallCallback to dismiss the dialog.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.content.DialogInterface;

import com.veltenor.lykit.ui.BaseActivity;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

class SurveyCallClickListener implements DialogInterface.OnClickListener {
    final SelfTestCallback parent;

    SurveyCallClickListener(SelfTestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseActivity) parent.context).showWaitingDialog("正在呼叫中...");
        ApiClient.newInstance().startCall(GravidaManager.getInstance().getGravidaId(), parent.info.getId(), new CallCallback(this));
    }
}
