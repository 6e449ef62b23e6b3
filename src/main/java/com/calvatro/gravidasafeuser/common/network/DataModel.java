/*
 * Reply envelope whose data field holds one object of type T parsed by Gson, or null if the reply
 * had none.
 */
package com.calvatro.gravidasafeuser.common.network;

import com.veltenor.lykit.api.SingleResponse;

public class DataModel<T> extends BaseModel implements SingleResponse<T> {
    T data;

    @Override
    public T getData() {
        return data;
    }
}
