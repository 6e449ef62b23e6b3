package com.veltenor.lykit.task;

import android.os.AsyncTask;

import cn.trinea.android.common.util.ArrayUtils;

import com.veltenor.lykit.db.LiteOrmDatabase;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * An asynchronous task to delete data from local databases on a background thread.
 *
 */
public class DeleteTask<WEAK> extends AsyncTask<Object, Void, Integer> {
    /**
     * Held weakly so a running task does not keep its owner alive. get() may return null by the
     * time the task finishes.
     */
    public final WeakReference<WEAK> ownerRef;

    public DeleteTask(WEAK owner) {
        ownerRef = new WeakReference<>(owner);
    }

    /**
     * @param params a database query builder param.
     * @return deleted count.
     */
    protected Integer deleteEntities(WhereBuilder... params) {
        // Only the first builder is used. With no builders nothing is deleted and 0 is returned.
        if (ArrayUtils.isEmpty(params)) {
            return 0;
        } else {
            return LiteOrmDatabase.getInstance().delete(params[0]);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Integer doInBackground(Object... params) {
        // A raw subclass's execute passes an Object[], so the elements are copied into a
        // WhereBuilder[].
        return deleteEntities(Arrays.copyOf(params, params.length, WhereBuilder[].class));
    }
}
