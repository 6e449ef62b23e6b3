/*
 * Fills SlaDetailFragment's question adapter with the counseling list fetched by its reset, or
 * shows the error text as a toast when the state is anything but SUCCESS; in both cases the
 * fragment's empty state is updated afterwards.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.calvatro.gravidasafeuser.common.model.CounselingInfo;
import com.calvatro.gravidasafeuser.common.network.ApiListCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

import java.util.List;

class CounselingCallback extends ApiListCallback<CounselingInfo> {

    CounselingCallback(SlaDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void success(ApiState state, String error,
            List<CounselingInfo> t) {
        if (state == ApiState.SUCCESS) {
            fragment.adapter.setItems(t);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.showToast(error);
        }
        fragment.updateEmptyState();
    }

    final SlaDetailFragment fragment;
    
}
