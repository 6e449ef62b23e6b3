/*
 * Handles the register reply in the same way LoginCallback handles a login, posting REGISTER on
 * success. The phone number given to register is stored as the username, so a later auto login
 * uses it. On failure the stored login is cleared and the "-1" database is opened.
 */
package com.calvatro.gravidasafeuser.main;

import de.greenrobot.event.EventBus;

import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.calvatro.gravidasafeuser.event.TypedData;

class RegisterCallback extends ApiDataCallback<GravidaInfo> {

    final GravidaManager manager;
    final String username;
    final String password;

    RegisterCallback(GravidaManager manager, String username, String password) {
        this.manager = manager;
        this.username = username;
        this.password = password;
    }

    @Override
    public void success(ApiState state, String msg, GravidaInfo data) {
        onRegisterResult(state, msg, data);
    }

    public void onRegisterResult(ApiState state, String msg, GravidaInfo data) {
        if (state == ApiState.SUCCESS) {
            manager.loggedIn = true;
            // Opens the new user's database before saveGravidaInfo starts saving the profile.
            manager.saveLoginState(true, data.getId(), username, password);
            manager.saveGravidaInfo(data);
            EventBus.getDefault().post(new TypedData<GravidaInfo>(TypedData.Action.REGISTER, data));
        } else {
            manager.saveLoginState(false, -1, null, null);
            EventBus.getDefault().post(new TypedData<String>(TypedData.Action.UNKONW, msg));
        }
    }
}
