/*
 * Handles the server reply to GravidaManager.updateDueDate. The reply message is always toasted;
 * only on SUCCESS are the requested due date and stage copied into the manager's cached profile,
 * persisted and announced.
 */
package com.calvatro.gravidasafeuser.main;

import de.greenrobot.event.EventBus;

import cn.trinea.android.common.util.ToastUtils;

import com.calvatro.gravidasafeuser.common.enums.Stage;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.calvatro.gravidasafeuser.event.TypedData;

class DueDateCallback extends ApiCallback {

    final GravidaManager manager;
    final String dueDate;
    final Stage stage;

    DueDateCallback(GravidaManager manager, String dueDate, Stage stage) {
        this.manager = manager;
        this.dueDate = dueDate;
        this.stage = stage;
    }

    @Override
    public void success(ApiState state, String msg) {
        ToastUtils.show(manager.context, msg);

        // saveGravidaInfo already posts MODIFY, so a success produces MODIFY followed by DATUM.
        // Any other state posts the message as UNKONW and leaves the cached profile unchanged.
        if (state == ApiState.SUCCESS) {
            manager.gravidaInfo.setDueDate(dueDate);
            manager.gravidaInfo.setStage(stage);
            manager.saveGravidaInfo(manager.gravidaInfo);
            EventBus.getDefault().post(new TypedData<GravidaInfo>(TypedData.Action.DATUM, manager.gravidaInfo));
        } else {
            EventBus.getDefault().post(new TypedData<String>(TypedData.Action.UNKONW, msg));
        }
    }

}
