package com.veltenor.lykit.task;

import android.os.AsyncTask;

import com.veltenor.lykit.db.LiteOrmDatabase;
import com.veltenor.lykit.ui2.SerializableObject;

import java.lang.ref.WeakReference;

/**
 * An asynchronous task to save data to local databases on a background thread.
 */
public class SaveTask<Weak, Entity extends SerializableObject> extends AsyncTask {
    /**
     * Held weakly so a running task does not keep its owner alive. get() may return null by the
     * time the task finishes.
     */
    public final WeakReference<Weak> ownerRef;

    public SaveTask(Weak owner) {
        ownerRef = new WeakReference<>(owner);
    }

    /**
     * @param entities entities to be saved.
     * @return the result of saving.
     */
    @SafeVarargs
    protected final Long saveEntities(Entity... entities) {
        // All entities go to the database in one call, and its result is returned as is.
        return LiteOrmDatabase.getInstance().save(entities);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Object doInBackground(Object[] params) {
        // The array passed to execute must be an array of Entity's erased type. This cast does not
        // convert elements.
        return saveEntities((Entity[]) params);
    }
}
