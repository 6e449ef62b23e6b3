/*
 * Loads the first page of favorites. It replaces the adapter's items and saves the page info that
 * loadNextPage reads to decide whether more pages exist.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.veltenor.lykit.api.ApiResponse;
import com.calvatro.gravidasafeuser.common.model.CollectInfo;
import com.calvatro.gravidasafeuser.common.network.PageModel;

class FavoriteFirstPageCallback extends ApiResponseCallback {

    final FavoriteListFragment fragment;

    FavoriteFirstPageCallback(FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void success(boolean ok, String message, ApiResponse response) {
        onFirstPageLoaded(ok, message, (PageModel<CollectInfo>) response);
    }

    protected void onFirstPageLoaded(boolean ok, String message,
            PageModel<CollectInfo> response) {
        // Checks the response itself, not the ok flag. On failure the old list and page info stay.
        if (response.success()) {
            fragment.pageInfo = response.getData();
            fragment.adapter.setChildItems(response.getPageData());
            fragment.adapter.notifyDataSetChanged();
        }
        // Runs on both outcomes, so the empty message matches the current list.
        fragment.updateEmptyState();
    }
}
