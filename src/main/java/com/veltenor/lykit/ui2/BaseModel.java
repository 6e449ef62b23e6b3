/*
 * Adds a long id to SerializableObject; the id is 0 until setId is called.
 */
package com.veltenor.lykit.ui2;

/**
 * Base of the app's payload beans (articles, notes, replies...): the server's id.
 */
public class BaseModel extends SerializableObject {

    protected long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
