/*
 * Appends the next page of favorites to the adapter's current items and advances the stored page
 * info. It then always tells the fragment that loading finished.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.veltenor.lykit.api.ApiResponse;
import com.calvatro.gravidasafeuser.common.model.CollectInfo;
import com.calvatro.gravidasafeuser.common.network.PageModel;

class FavoriteNextPageCallback extends ApiResponseCallback {

    final FavoriteListFragment fragment;

    FavoriteNextPageCallback(FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void success(boolean ok, String message, ApiResponse response) {
        onNextPageLoaded(ok, message, (PageModel<CollectInfo>) response);
    }

    protected void onNextPageLoaded(boolean ok, String message,
            PageModel<CollectInfo> response) {
        // Unlike the first-page callback, this checks the ok flag. On failure nothing is appended
        // and pageInfo keeps its page number, so the same page is requested next time.
        if (ok) {
            fragment.pageInfo = response.getData();
            fragment.adapter.getItems().addAll(response.getPageData());
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.onLoadFinished();
    }
}
