/*
 * Handles a Retrofit reply whose data is a list. A null body or an empty list is reported at once
 * on the delivering thread. A non-empty list is first saved through LiteOrmDatabase on
 * FixedThreadPool, and only then reported through GSApplication.runOnMainThread. Errors follow the
 * same log-then-failure(String) path as ApiDataCallback.
 */
package com.calvatro.gravidasafeuser.common.network;

import cn.trinea.android.common.util.ListUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.veltenor.lykit.app.MessageDispatcher;
import com.veltenor.lykit.db.LiteOrmDatabase;
import com.orhanobut.logger.Logger;
import com.calvatro.gravidasafeuser.R;
import com.veltenor.lykit.app.FixedThreadPool;
import com.calvatro.gravidasafeuser.main.GSApplication;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Non-empty list replies are saved to the database on a background pool before being reported.
 */
public abstract class ApiListCallback<T> implements Callback<ApiDataModel<List<T>>> {

    // Saves the received list in the database, then reports it on the main thread
    private static class SaveDataTask<T> implements Runnable {

        /**
         * The reply and the callback stay referenced until the pooled task and the runnable it
         * posts have both run.
         */
        ApiDataModel<List<T>> model;

        ApiListCallback<T> callback;

        SaveDataTask(ApiListCallback<T> callback, ApiDataModel<List<T>> model) {
            this.callback = callback;
            this.model = model;
        }

        @Override
        public void run() {
            // The save runs before the UI callback, so success sees rows already stored; if save
            // throws, success is never called.
            LiteOrmDatabase.getInstance().save(model.data);
            // Posting back keeps the subclass's success on the main thread, even though the save
            // ran on a pool thread.
            GSApplication.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    // model is the same object that was saved, so success receives the very list
                    // instance that went to the database.
                    callback.success(model.state, model.msg, model.data);
                }
            });
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // A null error is only logged and never reaches failure(String).
        if (error == null) {
            Logger.e("未知异常");
        } else {
            Logger.e(error.getLocalizedMessage());
            failure(error.getLocalizedMessage());
        }
    }

    @Override
    public void success(ApiDataModel<List<T>> model, Response response) {
        // A null body is reported at once as (FAILED, 返回值是空, null), with no trip to the pool.
        if (model == null) {
            success(ApiState.FAILED, "返回值是空", null);
        } else if (ListUtils.isEmpty(model.data)) {
            // Covers both a null and an empty list; saving is skipped and success runs right away
            // on the thread that delivered the reply.
            success(model.state, model.msg, model.data);
        } else {
            // The list is saved whatever model.state says, and success arrives later on the UI
            // thread.
            FixedThreadPool.execute(new SaveDataTask<>(this, model));
        }
    }

    /**
     * Runs after the save completes for non-empty lists, and directly from success(model,
     * response) otherwise.
     */
    public abstract void success(ApiState state, String msg, List<T> data);

    /**
     * The default ignores msg and always shows the same network toast.
     */
    public void failure(String msg) {
        ToastUtils.show(GSApplication.getAppContext(), R.string.common_network_unavailable);
        MessageDispatcher.sendEmptyMessage(10001);
    }
}
