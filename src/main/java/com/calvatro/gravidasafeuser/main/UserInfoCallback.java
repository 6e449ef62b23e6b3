/*
 * Applies the reply to GravidaManager.updateUserInfo. The message is always toasted. On SUCCESS
 * the sent name, birthday and address are copied into the cached profile and saved, which posts
 * MODIFY. Otherwise the message is posted as UNKONW and the cache is unchanged.
 */
package com.calvatro.gravidasafeuser.main;

import de.greenrobot.event.EventBus;

import cn.trinea.android.common.util.ToastUtils;

import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.calvatro.gravidasafeuser.event.TypedData;

class UserInfoCallback extends ApiCallback {

    final GravidaManager manager;
    final String name;
    final String birthday;
    final String address;

    UserInfoCallback(GravidaManager manager, String name, String birthday, String address) {
        this.manager = manager;
        this.name = name;
        this.birthday = birthday;
        this.address = address;
    }

    @Override
    public void success(ApiState state, String msg) {
        ToastUtils.show(manager.context, msg);

        if (state == ApiState.SUCCESS) {
            // Unlike HeadImgCallback, there is no empty check here: the values as sent, including
            // null or empty ones, overwrite the cached fields.
            manager.gravidaInfo.setName(name);
            manager.gravidaInfo.setBirthday(birthday);
            manager.gravidaInfo.setAddress(address);
            manager.saveGravidaInfo(manager.gravidaInfo);
        } else {
            EventBus.getDefault().post(new TypedData<String>(TypedData.Action.UNKONW, msg));
        }
    }
}
