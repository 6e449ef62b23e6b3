/*
 * Applies an Sla list result to CategoryListFragment. On SUCCESS it replaces the adapter's list
 * and records the keyword and sort type of this request; otherwise it shows the server message.
 * Either way it refreshes the empty view and closes the waiting dialog.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.calvatro.gravidasafeuser.common.enums.SortType;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.common.network.ApiListCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

import java.util.List;

class SlaListCallback extends ApiListCallback<SlaInfo> {

    final CategoryListFragment fragment;
    final String keyword;
    final SortType sortType;

    SlaListCallback(CategoryListFragment fragment, String keyword, SortType sortType) {
        this.fragment = fragment;
        this.keyword = keyword;
        this.sortType = sortType;
    }

    @Override
    public void success(ApiState state, String message, List<SlaInfo> data) {
        if (state == ApiState.SUCCESS) {
            fragment.adapter.setSlaList(data);
            fragment.adapter.notifyDataSetChanged();
            // Because these are saved only after success, reset repeats the last query that
            // actually loaded.
            fragment.lastKeyword = keyword;
            fragment.lastSortType = sortType;
        } else {
            fragment.showToast(message);
        }
        fragment.updateEmptyState();
        fragment.dismissWaitingDialog();
    }
}
