package com.calvatro.gravidasafeuser.common.network;

import com.b.a.a.c_2;

/**
 * 返回状态
 */
public enum ApiState {
    /**
     * Each constant carries its numeric code. Only SUCCESS counts as success.
     */
    @c_2(a = "1")
    SUCCESS(1),
    @c_2(a = "-1")
    FAILED(-1),
    @c_2(a = "-2")
    EXCEPT(-2);

    private int value;

    private ApiState(int value) {
        this.value = value;
    }
}
