/*
 * Handles the reply to a delete-collection request sent from CollectClickListener: on success it
 * posts the deleted CollectInfo to the default EventBus.
 */
package com.calvatro.gravidasafeuser.viewholder;

import cn.trinea.android.common.util.ToastUtils;

import com.calvatro.gravidasafeuser.common.model.CollectInfo;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

import de.greenrobot.event.EventBus;

class CollectCallback extends ApiCallback {
    final CollectClickListener collectListener;
    final CollectInfo info;

    CollectCallback(CollectClickListener collectListener, CollectInfo info) {
        this.collectListener = collectListener;
        this.info = info;
    }

    @Override
    public void success(ApiState state, String message) {
        if (state == ApiState.SUCCESS) {
            // 通知收藏已删除
            EventBus.getDefault().post(info);
        }
        // Runs for every state, so failures are reported through the same toast, using the clicked
        // view's context.
        ToastUtils.show(collectListener.view.getContext(), message);
    }
}
