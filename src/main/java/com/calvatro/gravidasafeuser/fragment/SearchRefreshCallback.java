/*
 * Replaces SearchResultFragment's results with a newly loaded page and records its page state in
 * searchPageInfo. It then refreshes the empty view.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.veltenor.lykit.api.ApiResponse;
import com.calvatro.gravidasafeuser.common.model.SearchBean;
import com.calvatro.gravidasafeuser.common.network.PageModel;

@SuppressWarnings("unused")
class SearchRefreshCallback extends ApiResponseCallback {
    final SearchResultFragment fragment;

    SearchRefreshCallback(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    protected void handlePage(boolean success, String message, PageModel<SearchBean> pageModel) {
        // The outcome is read from the PageModel, not from the success flag passed in, and the
        // toast text comes from it too, so pageModel must be non-null.
        if (pageModel.success()) {
            fragment.searchPageInfo = pageModel.getData();
            fragment.adapter.setItems(pageModel.getPageData());
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.showToast(pageModel.message());
        }
        fragment.updateEmptyState();
    }

    @Override
    protected void success(boolean success, String message, ApiResponse response) {
        handlePage(success, message, (PageModel) response);
    }
}
