/*
 * Appends another page of search results to SearchResultFragment's adapter and saves the page
 * state in searchPageInfo. Whatever the outcome, it ends the fragment's load-more state.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.veltenor.lykit.api.ApiResponse;
import com.calvatro.gravidasafeuser.common.model.SearchBean;
import com.calvatro.gravidasafeuser.common.network.PageModel;

class SearchLoadMoreCallback extends ApiResponseCallback {
    final SearchResultFragment fragment;

    SearchLoadMoreCallback(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    protected void handlePage(boolean success, String message, PageModel<SearchBean> pageModel) {
        if (success) {
            fragment.searchPageInfo = pageModel.getData();
            fragment.adapter.getItems().addAll(pageModel.getPageData());
            fragment.adapter.notifyDataSetChanged();
        } else {
            // On failure the toast text comes from the PageModel itself, not from the message
            // argument.
            fragment.showToast(pageModel.message());
        }
        fragment.onLoadFinished();
    }

    @Override
    protected void success(boolean success, String message, ApiResponse response) {
        handlePage(success, message, (PageModel) response);
    }
}
