/*
 * Callback base for BaseModel replies that stores entity results locally. Given a non-empty
 * collection whose first element is a BaseEntity or UiEntity, it saves the whole collection
 * through LiteOrmDatabase on FixedThreadPool, so saving finishes after saveEntities has returned.
 */
package com.calvatro.gravidasafeuser.common.network;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.veltenor.lykit.db.LiteOrmDatabase;
import com.veltenor.lykit.ui2.BaseEntity;
import com.veltenor.lykit.ui2.UiEntity;
import com.veltenor.lykit.app.FixedThreadPool;

import java.util.Collection;

public abstract class GSApiCallback<T extends BaseModel> extends ApiResponseCallback<T> {

    @Override
    protected void saveEntities(final Collection collection) {
        if (collection != null && !collection.isEmpty()) {
            // Only the first element's type is checked, and the runnable keeps the same collection
            // object rather than a copy, so any changes made before the task runs are what gets
            // saved.
            Object temp = collection.iterator().next();
            if (temp instanceof BaseEntity || temp instanceof UiEntity) {
                FixedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        LiteOrmDatabase.getInstance().save(collection);
                    }
                });
            }
        }
    }

}
