/*
 * Applies the result of one store-list request to StoreListFragment. Only on success does it
 * record the keyword and sort type that produced the result.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.calvatro.gravidasafeuser.common.enums.SortType;
import com.calvatro.gravidasafeuser.common.model.StoreServiceInfo;
import com.calvatro.gravidasafeuser.common.network.ApiListCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

import java.util.List;

@SuppressWarnings("unused")
class StoreListCallback extends ApiListCallback<StoreServiceInfo> {
    final StoreListFragment fragment;
    /**
     * Captured when the request is made, so the fragment is updated with the query this answer
     * belongs to, not with values that changed in the meantime.
     */
    final String keyword;
    final SortType sortType;

    StoreListCallback(StoreListFragment fragment, String keyword, SortType sortType) {
        this.fragment = fragment;
        this.keyword = keyword;
        this.sortType = sortType;
    }

    @Override
    public void success(ApiState apiState, String message, List<StoreServiceInfo> list) {
        if (apiState == ApiState.SUCCESS) {
            fragment.adapter.setStores(list);
            fragment.adapter.notifyDataSetChanged();
            // Saving these only after success means reset repeats the last query that loaded, not
            // one that failed.
            fragment.keyword = keyword;
            fragment.sortType = sortType;
        } else {
            fragment.showToast(message);
        }
        fragment.updateEmptyState();
        // Dismisses the waiting dialog on both outcomes, which pairs with the showWaitingDialog
        // call before event-driven loads.
        fragment.dismissWaitingDialog();
    }
}
