/*
 * Reply envelope whose data is a List of T; getListData returns it as parsed, which is null when
 * the reply had none.
 */
package com.calvatro.gravidasafeuser.common.network;

import com.veltenor.lykit.api.ListResponse;

import java.util.List;

public class ListModel<T> extends BaseModel implements ListResponse<T> {

    private List<T> data;

    @Override
    public List<T> getListData() {
        return data;
    }
}
