package com.veltenor.lykit.api;

import java.util.List;

/**
 * A simple wrapper of http responses which represent a list entities.
 */
public interface ListResponse<T> extends ApiResponse {
    /**
     * @return returns list data of this response.
     * @see com.veltenor.lykit.api.ApiResponse
     */
    List<T> getListData();
}
