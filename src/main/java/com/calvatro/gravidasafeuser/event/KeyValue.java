/*
 * Immutable pair of a key string and a value string, both possibly null.
 */
package com.calvatro.gravidasafeuser.event;

public class KeyValue {

    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
