/*
 * Shared reply envelope that Gson fills with state and msg; success() is true only for SUCCESS, so
 * a missing or unknown state counts as failure.
 */
package com.calvatro.gravidasafeuser.common.network;

import com.veltenor.lykit.api.ApiResponse;

/**
 * 返回值
 */
public class BaseModel implements ApiResponse {
    private ApiState state;
    private String msg;

    @Override
    public boolean success() {
        return ApiState.SUCCESS.equals(state);
    }

    @Override
    public String message() {
        return msg;
    }
}
