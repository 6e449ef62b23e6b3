/*
 * Finishes the fetal-reference refresh: on SUCCESS it tells the fragment's pager adapter to
 * redraw, otherwise it shows the error text as a toast. It reaches the fragment through the load
 * task's owner field.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.calvatro.gravidasafeuser.common.model.FetalReferenceInfo;
import com.calvatro.gravidasafeuser.common.network.ApiListCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

import java.util.List;

class FetalReferenceUpdateCallback extends ApiListCallback<FetalReferenceInfo> {

    FetalReferenceUpdateCallback(FetalReferenceLoadTask task) {
        this.task = task;
    }
    
    @Override
    public void success(ApiState state, String error,
            List<FetalReferenceInfo> t) {
        if (state == ApiState.SUCCESS) {
            task.owner.pagerAdapter.notifyDataSetChanged();
        } else {
            task.owner.showToast(error);
        }
    }
    final FetalReferenceLoadTask task;
    
}
