package com.veltenor.lykit.task;

import android.os.AsyncTask;

import cn.trinea.android.common.util.ArrayUtils;

import com.veltenor.lykit.db.LiteOrmDatabase;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * An asynchronous task to Query data from local databases on a background thread.
 *
 */
public class QueryTask<WEAK, ENTITY> extends AsyncTask<Object, Void, List<ENTITY>> {
    /**
     * Held weakly so a running task does not keep its owner alive. get() may return null by the
     * time the task finishes.
     */
    public final WeakReference<WEAK> ownerRef;

    public QueryTask(WEAK owner) {
        ownerRef = new WeakReference<>(owner);
    }

    /**
     * @param params a database query builder param.
     * @return query result.
     */
    @SafeVarargs
    protected final List<ENTITY> queryEntities(QueryBuilder<ENTITY>... params) {
        // Only the first builder runs. With no builders the result is null, not an empty list.
        if (ArrayUtils.isEmpty(params)) {
            return null;
        } else {
            return LiteOrmDatabase.getInstance().query(params[0]);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<ENTITY> doInBackground(Object... params) {
        // A raw subclass's execute passes an Object[], so the elements are copied into a
        // QueryBuilder[].
        return queryEntities(Arrays.copyOf(params, params.length, QueryBuilder[].class));
    }
}
