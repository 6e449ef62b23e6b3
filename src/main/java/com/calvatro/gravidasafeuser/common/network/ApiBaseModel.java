/*
 * Response envelope holding a result state and message, read by ApiCallback.
 */
package com.calvatro.gravidasafeuser.common.network;

public class ApiBaseModel {

    public ApiState state;

    public String msg;

    public ApiBaseModel() {
    }
}
