package com.veltenor.lykit.task;

import android.os.AsyncTask;

import cn.trinea.android.common.util.ArrayUtils;

import com.veltenor.lykit.db.LiteOrmDatabase;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * An asynchronous task to count data from local databases on a background thread.
 *
 */
public class CountTask<WEAK> extends AsyncTask<Object, Void, Long> {
    /**
     * Held weakly so a running task does not keep its owner alive. get() may return null by the
     * time the task finishes.
     */
    public final WeakReference<WEAK> ownerRef;

    public CountTask(WEAK owner) {
        ownerRef = new WeakReference<>(owner);
    }

    /**
     * @param params a database query builder param.
     * @return query count.
     */
    protected Long countEntities(QueryBuilder... params) {
        // Only the first builder is counted. With no builders the result is 0.
        if (ArrayUtils.isEmpty(params)) {
            return 0L;
        } else {
            return LiteOrmDatabase.getInstance().queryCount(params[0]);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Long doInBackground(Object... params) {
        // A raw subclass's execute passes an Object[], so the elements are copied into a
        // QueryBuilder[].
        return countEntities(Arrays.copyOf(params, params.length, QueryBuilder[].class));
    }
}
