/*
 * Extends the response envelope with a typed payload in data.
 */
package com.calvatro.gravidasafeuser.common.network;

public class ApiDataModel<T> extends ApiBaseModel {

    public T data;

    public ApiDataModel() {
    }
}
