/*
 * Dialog button handler from ServiceViewHolder: it opens MavinDetailUI for the stored SlaInfo's id
 * from the clicked view's context and passes true as the third argument.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.content.DialogInterface;
import android.view.View;

import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.ui.MavinDetailUI;

class SlaDetailClickListener implements DialogInterface.OnClickListener {
    final ServiceViewHolder holder;
    final View view;
    final SlaInfo info;

    SlaDetailClickListener(ServiceViewHolder holder, View view, SlaInfo info) {
        this.holder = holder;
        this.view = view;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MavinDetailUI.start(view.getContext(), info.getId(), true);
    }
}
