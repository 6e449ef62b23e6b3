/*
 * Confirm-dialog button handler for MyNoteViewHolder: it reads the CollectInfo stored in the
 * clicked view's tag and asks ApiClient to delete that collection for the current gravida, with
 * CollectCallback handling the reply.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.content.DialogInterface;
import android.view.View;

import com.calvatro.gravidasafeuser.common.model.CollectInfo;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

class CollectClickListener implements DialogInterface.OnClickListener {
    final MyNoteViewHolder holder;
    final View view;

    CollectClickListener(MyNoteViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The tag must hold a CollectInfo; another type throws ClassCastException, and null fails
        // at getId().
        CollectInfo collectInfo = (CollectInfo) view.getTag();
        ApiClient.getInstance().deleteCollect(GravidaManager.getInstance().getGravidaId(),
                collectInfo.getId(), new CollectCallback(this, collectInfo));
    }
}
