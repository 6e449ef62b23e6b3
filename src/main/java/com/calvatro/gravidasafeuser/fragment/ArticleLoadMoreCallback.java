/*
 * Appends the next page of articles to CategoryArticleListFragment's list when a load-more request
 * answers. It also saves the new paging state, which loadNextPage reads to pick the next page
 * number.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.veltenor.lykit.api.ApiResponse;
import com.calvatro.gravidasafeuser.common.model.ArticleInfo;
import com.calvatro.gravidasafeuser.common.network.PageModel;

class ArticleLoadMoreCallback extends ApiResponseCallback {
    final CategoryArticleListFragment fragment;

    ArticleLoadMoreCallback(CategoryArticleListFragment fragment) {
        this.fragment = fragment;
    }

    protected void handlePage(boolean success, String message, PageModel<ArticleInfo> pageInfo) {
        if (success) {
            fragment.articlePageInfo = pageInfo.getData();

            fragment.adapter.getArticles().addAll(pageInfo.getPageData());
            fragment.adapter.notifyDataSetChanged();
        }
        // Runs on success and failure alike, so the fragment's load-more state always ends, even
        // when nothing was added.
        fragment.onLoadFinished();
    }

    @Override
    protected void success(boolean success, String message, ApiResponse response) {
        // The response must be a PageModel, or this cast throws ClassCastException.
        handlePage(success, message, (PageModel) response);
    }
}
