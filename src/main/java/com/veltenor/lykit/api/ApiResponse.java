package com.veltenor.lykit.api;

/**
 * A simple wrapper of http responses which represent a status and some message.
 */
public interface ApiResponse {
    /**
     * @return true if request success. false otherwise.
     */
    boolean success();

    /**
     * @return the message of this response.
     */
    String message();
}
