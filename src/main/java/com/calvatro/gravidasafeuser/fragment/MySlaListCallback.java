/*
 * Handles the reply to a request for the user's services: on success it replaces the adapter's
 * data and redraws the list, otherwise it shows the error text. It writes directly to
 * fragment.adapter, so the fragment's adapter must already exist when the reply arrives.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.common.network.ApiListCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

import java.util.List;

/**
 * Fills MySlaFragment's service list from a non-paged request.
 */
class MySlaListCallback extends ApiListCallback<SlaInfo> {

    MySlaListCallback(MySlaFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void success(ApiState state, String error, List<SlaInfo> t) {
        // Any state other than SUCCESS shows the error text as a toast.
        if (state == ApiState.SUCCESS) {
            // The adapter keeps whatever list the reply carries; notifyDataSetChanged then redraws
            // every row, not only the changed ones.
            fragment.adapter.setServices(t);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.showToast(error);
        }
        // Runs in both branches, so the empty view matches the list.
        fragment.updateEmptyState();
    }
    
    /**
     * Held strongly, so the fragment stays reachable for as long as this callback is held.
     */
    final MySlaFragment fragment;
    
}
