/*
 * Replaces the article list of CategoryArticleListFragment with the page that reset requested. It
 * also stores the paging state that later load-more requests build on.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.veltenor.lykit.api.ApiResponse;
import com.calvatro.gravidasafeuser.common.model.ArticleInfo;
import com.calvatro.gravidasafeuser.common.network.PageModel;

@SuppressWarnings("WeakerAccess")
class ArticleRefreshCallback extends ApiResponseCallback {
    final CategoryArticleListFragment fragment;

    ArticleRefreshCallback(CategoryArticleListFragment fragment) {
        this.fragment = fragment;
    }

    protected void handlePage(boolean success, String message, PageModel<ArticleInfo> pageInfo) {
        if (success) {
            fragment.articlePageInfo = pageInfo.getData();

            // setArticles swaps in the new page instead of appending to it, so a refresh drops any
            // pages loaded before.
            fragment.adapter.setArticles(pageInfo.getPageData());
            fragment.adapter.notifyDataSetChanged();
        }
        // Called even on failure, so the fragment can show or hide its empty view for whatever the
        // adapter now holds.
        fragment.updateEmptyState();
    }

    @Override
    protected void success(boolean success, String message, ApiResponse response) {
        handlePage(success, message, (PageModel) response);
    }
}
