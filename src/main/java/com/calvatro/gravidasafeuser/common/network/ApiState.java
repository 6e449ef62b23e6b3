/*
 * Maps the server's state codes "1", "-1" and "-2" onto constants by @SerializedName; Gson leaves
 * the field null for any other code.
 */
package com.calvatro.gravidasafeuser.common.network;

import com.google.gson.annotations.SerializedName;

/**
 * 返回状态
 */
public enum ApiState {
    @SerializedName("1")
    SUCCESS(1),
    @SerializedName("-1")
    FAILED(-1),
    @SerializedName("-2")
    EXCEPT(-2);

    private int value;

    private ApiState(int value) {
        this.value = value;
    }
}
