package com.veltenor.lykit.api;

import java.util.List;

/**
 * A simple wrapper of http responses which represent a pageable list entities.
 */
public interface PageResponse<T> extends ApiResponse {
    /**
     * @return returns page data of this response.
     * @see com.veltenor.lykit.api.ApiResponse
     */
    List<T> getPageData();
}
