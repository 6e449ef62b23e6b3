/*
 * Shared HTTP timeouts: 30 for both connect and read, measured in TIME_UNIT seconds.
 */
package com.calvatro.gravidasafeuser.common.network;

import java.util.concurrent.TimeUnit;

public interface ApiConstants {

    long HTTP_CONNECT_TIMEOUT = 30;

    long HTTP_READ_TIMEOUT = 30;

    TimeUnit TIME_UNIT = TimeUnit.SECONDS;
}
