package com.veltenor.lykit.task;

import android.os.AsyncTask;

import com.veltenor.lykit.db.LiteOrmDatabase;
import com.veltenor.lykit.ui2.SerializableObject;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * An asynchronous task to save data to local databases on a background thread.
 */
public class SaveTask<Weak, Entity extends SerializableObject> extends AsyncTask<Object, Void, Long> {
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
        // All entities go to the database in one call (the Collection overload, which saves each
        // entity), and the number saved is returned.
        return (long) LiteOrmDatabase.getInstance().save(Arrays.asList(entities));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Long doInBackground(Object... params) {
        // A raw subclass's execute passes an Object[], so the elements are copied into an array
        // of Entity's erased type.
        return saveEntities((Entity[]) Arrays.copyOf(params, params.length, SerializableObject[].class));
    }
}
