/*
 * Applies the reply to GravidaManager.updateHeadImg. On SUCCESS it updates the cached profile and
 * saves it, which posts MODIFY; otherwise it posts the server message as UNKONW without touching
 * the profile.
 */
package com.calvatro.gravidasafeuser.main;

import de.greenrobot.event.EventBus;

import cn.trinea.android.common.util.StringUtils;

import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.calvatro.gravidasafeuser.event.TypedData;

class HeadImgCallback extends ApiCallback {

    final GravidaManager manager;
    final String headImg;

    HeadImgCallback(GravidaManager manager, String headImg) {
        this.manager = manager;
        this.headImg = headImg;
    }

    @Override
    public void success(ApiState state, String msg) {
        if (state == ApiState.SUCCESS) {
            // An empty path keeps the old image, but the profile is still saved and MODIFY still
            // posted.
            if (!StringUtils.isEmpty(headImg)) {
                manager.gravidaInfo.setHeadImg(headImg);
            }
            manager.saveGravidaInfo(manager.gravidaInfo);
        } else {
            EventBus.getDefault().post(new TypedData<String>(TypedData.Action.UNKONW, msg));
        }
    }
}
