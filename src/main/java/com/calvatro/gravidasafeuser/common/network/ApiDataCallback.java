/*
 * Adapts a Retrofit callback for an ApiDataModel reply into two simpler hooks: subclasses
 * implement success(state, msg, data) and may override failure(String). A transport error is
 * logged and then passed to failure(String), whose default shows a toast and broadcasts 10001. A
 * reply body is unpacked into its state, message and data.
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

/**
 * Same contract as ApiCallback, with the reply's typed data passed through.
 */
public abstract class ApiDataCallback<T> implements Callback<ApiDataModel<T>> {

    @Override
    public void failure(RetrofitError error) {
        // A null error is only logged and never reaches failure(String).
        if (error == null) {
            Logger.e("未知异常");
        } else {
            Logger.e(error.getLocalizedMessage());
            // Subclasses that override failure(String) receive the localized error text, which
            // Throwable allows to be null.
            failure(error.getLocalizedMessage());
        }
    }

    @Override
    public void success(ApiDataModel<T> model, Response response) {
        // A null body reports FAILED with data null; a non-null body may still carry null data.
        if (model == null) {
            success(ApiState.FAILED, "返回值是空", null);
        } else {
            // Fields are passed as they are; a SUCCESS state does not guarantee that data is
            // non-null.
            success(model.state, model.msg, model.data);
        }
    }

    public abstract void success(ApiState state, String msg, T data);

    /**
     * Default shows the network toast and sends message 10001, ignoring msg.
     */
    public void failure(String msg) {
        ToastUtils.show(GSApplication.getAppContext(), R.string.common_network_unavailable);
        // Message 10001 is sent whatever request failed, so receivers cannot tell which request it
        // was.
        MessageDispatcher.sendEmptyMessage(10001);
    }
}
