package com.calvatro.gravidasafeuser.event;

/**
 * Tags a payload of any type with an Action. Neither field is checked for null.
 */
public class TypedData<T> {

    public enum Action {
        UNKONW, REGISTER, FIND, LOGIN, LOGOUT, MODIFY, DATUM
    }

    public final Action type;
    public final T data;

    public TypedData(Action type, T data) {
        this.type = type;
        this.data = data;
    }

}
