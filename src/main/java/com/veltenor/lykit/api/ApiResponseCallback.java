/*
 * Splits a Retrofit answer into steps. A null body becomes a failure. A page, list or single body
 * is passed to a save hook. Then the subclass's success(boolean, String, T) gets the response's
 * flag and message. Failures show the error's localized message as a toast through the app
 * context; without a context, or with a null error, they are only logged.
 */
package com.veltenor.lykit.api;

import android.content.Context;

import cn.trinea.android.common.util.ToastUtils;

import com.veltenor.lykit.R;
import com.veltenor.lykit.app.App;
import com.veltenor.lykit.util.ResourceUtils;
import com.orhanobut.logger.Logger;

import java.util.Collection;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * ApiCallback with ApiResponse as type parameter.
 *
 */
public abstract class ApiResponseCallback<T extends ApiResponse> implements Callback<T> {

    /**
     * No-op here. Subclasses override it to persist list or page data before success(boolean,
     * String, T) runs.
     */
    protected void saveEntities(Collection entities) {
    }

    /**
     * No-op here. Subclasses override it to persist the entity of a SingleResponse.
     */
    protected void saveEntity(Object e) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void success(T t, Response response) {
        // A null body is turned into a failure, so subclasses' success(boolean, String, T) only
        // ever sees a non-null response.
        if (t == null) {
            // App.getAppContext() can return null, so it is checked before the localized string is
            // read.
            Context ctx = App.getAppContext();
            // Without a context the localized message can't be resolved, so failure() is not
            // called.
            if (ctx == null) {
                Logger.e("unknown error");
            } else {
                // A null Response gives an empty URL. The Throwable's message is the localized
                // unknown_error text. Because failure() is called through this, a subclass
                // override of failure() handles this case too.
                failure(RetrofitError.unexpectedError(response == null? "" : response.getUrl(), new Throwable(ResourceUtils.getString(ctx, R.string.unknown_error))));
            }
            // Returns here, so neither save hook nor success(boolean, String, T) runs for a null
            // body.
            return;
        }

        // PageResponse is checked first, so an object implementing several of these interfaces is
        // saved only once.
        if (t instanceof PageResponse) {
            saveEntities(((PageResponse) t).getPageData());
        } else if (t instanceof ListResponse) {
            saveEntities(((ListResponse) t).getListData());
        } else if (t instanceof SingleResponse) {
            saveEntity(((SingleResponse) t).getData());
        }
        // Runs after saving, and whatever the response's own success flag says.
        success(t.success(), t.message(), t);
    }

    /**
     * Called with the status and message of a non-null response.
     *
     * @param success the response's success flag
     * @param message the response's message
     * @param data    the response itself
     */
    protected abstract void success(boolean success, String message, T data);

    /**
     * {@inheritDoc}
     */
    @Override
    public void failure(RetrofitError error) {
        // Same context lookup as in success; a null context means no toast can be shown.
        Context ctx = App.getAppContext();
        // A toast is shown only when both a context and an error exist.
        if (ctx == null || error == null) {
            Logger.e("unknown error");
        } else {
            // For a null body this toast shows the unknown_error text set in success.
            ToastUtils.show(ctx, error.getLocalizedMessage());
        }
    }
}
