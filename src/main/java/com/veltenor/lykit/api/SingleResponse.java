package com.veltenor.lykit.api;

/**
 * A simple wrapper of http responses which represent an entity.
 */
public interface SingleResponse<T> extends ApiResponse {
    /**
     * @return returns data of this response.
     * @see com.veltenor.lykit.api.ApiResponse
     */
    T getData();
}
