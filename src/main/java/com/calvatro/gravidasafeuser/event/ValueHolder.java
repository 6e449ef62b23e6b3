/*
 * Immutable wrapper around one string value, set once and not checked.
 */
package com.calvatro.gravidasafeuser.event;

public class ValueHolder {
    public final String value;

    public ValueHolder(String value) {
        this.value = value;
    }
}
