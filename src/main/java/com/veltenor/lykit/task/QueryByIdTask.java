package com.veltenor.lykit.task;

import android.os.AsyncTask;

import cn.trinea.android.common.util.ArrayUtils;

import com.veltenor.lykit.db.LiteOrmDatabase;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * An asynchronous task to QueryById data from local databases on a background thread.
 *
 */
public class QueryByIdTask<WEAK, ENTITY> extends AsyncTask<Object, Void, ENTITY> {
    public final WeakReference<WEAK> ownerRef;
    /**
     * Needed because ENTITY is erased at runtime, and the lookup must know which table to read.
     */
    private Class<? extends ENTITY> entityClass;

    public QueryByIdTask(WEAK owner, Class<? extends ENTITY> entityClass) {
        ownerRef = new WeakReference<>(owner);
        this.entityClass = entityClass;
    }

    /**
     * @param params a database query key.
     * @return query result.
     */
    protected ENTITY queryEntity(Long... params) {
        // Only the first id is looked up. With no ids the result is null.
        if (ArrayUtils.isEmpty(params)) {
            return null;
        } else {
            return LiteOrmDatabase.getInstance().queryById(params[0], entityClass);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ENTITY doInBackground(Object... params) {
        // A raw subclass's execute passes an Object[], so the elements are copied into a Long[].
        return queryEntity(Arrays.copyOf(params, params.length, Long[].class));
    }
}
