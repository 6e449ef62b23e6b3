/*
 * Adapts Retrofit callbacks into two simpler hooks: subclasses get the state and message on
 * success, and a default failure shows a network toast and posts a message.
 */
package com.calvatro.gravidasafeuser.common.network;

import cn.trinea.android.common.util.ToastUtils;

import com.veltenor.lykit.app.MessageDispatcher;
import com.orhanobut.logger.Logger;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.main.GSApplication;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class ApiCallback implements Callback<ApiBaseModel> {

    @Override
    public void failure(RetrofitError error) {
        // A null error is only logged; failure(String) is not called, so no toast or message is
        // sent.
        if (error == null) {
            Logger.e("未知异常");
        } else {
            Logger.e(error.getLocalizedMessage());
            failure(error.getLocalizedMessage());
        }
    }

    @Override
    public void success(ApiBaseModel model, Response response) {
        // A null body is reported as ApiState.FAILED, so subclasses still get a state.
        if (model == null) {
            success(ApiState.FAILED, "返回值是空");
        } else {
            success(model.state, model.msg);
        }
    }

    public abstract void success(ApiState state, String msg);

    public void failure(String msg) {
        ToastUtils.show(GSApplication.getAppContext(), R.string.common_network_unavailable);
        MessageDispatcher.sendEmptyMessage(10001);
    }
}
