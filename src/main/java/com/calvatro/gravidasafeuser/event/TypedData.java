package com.calvatro.gravidasafeuser.event;

/**
 * Tags a payload of any type with a DataType. Neither field is checked for null.
 */
public class TypedData<T> {

    public enum DataType {
        UNKONW, REGISTER, FIND, LOGIN, LOGOUT, MODIFY, DATUM
    }

    public final DataType type;
    public final T data;

    public TypedData(DataType type, T data) {
        this.type = type;
        this.data = data;
    }

}
