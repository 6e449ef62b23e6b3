/*
 * Handles a dialog button by asking the API to start a counseling call for one item. The request
 * sends the item id, the current gravida id from GravidaManager and the item's SLA id.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.content.DialogInterface;
import android.view.View;

import com.calvatro.gravidasafeuser.common.model.CounselingInfo;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

class MessageMoreDialogListener implements DialogInterface.OnClickListener {
    final MessageMoreViewHolder holder;
    final CounselingInfo info;
    final View view;

    MessageMoreDialogListener(MessageMoreViewHolder holder, CounselingInfo info, View v) {
        this.holder = holder;
        this.info = info;
        this.view = v;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button starts the request. The callback keeps this listener so it can reach the
        // stored view's context for its toast.
        ApiClient.newInstance().startCallWithSender(info.getId(),
                GravidaManager.getInstance().getGravidaId(), info.getSlaId(),
                new CounselingCallback(this));
    }
}
