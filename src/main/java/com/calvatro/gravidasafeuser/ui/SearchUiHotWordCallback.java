/*
 * Fills the search screen's hot-word list from a paged API response: on success the page data
 * becomes a word list set on the adapter, otherwise the response message is shown as a toast.
 */
package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.veltenor.lykit.api.ApiResponse;
import com.calvatro.gravidasafeuser.common.model.HotWordInfo;
import com.calvatro.gravidasafeuser.common.network.PageModel;

class SearchUiHotWordCallback extends ApiResponseCallback {
    final SearchUI ui;

    SearchUiHotWordCallback(SearchUI searchUI) {
        this.ui = searchUI;
    }

    protected void onPageLoaded(boolean isRefresh, String alert, PageModel<HotWordInfo> content) {
        if (content.success()) {
            this.ui.hotAdapter.setItems(HotWordInfo.wordList(content.getPageData()));
            this.ui.hotAdapter.notifyDataSetChanged();
            return;
        }
        this.ui.showToast(content.message());
    }

    @Override
    protected void success(boolean isRefresh, String alert, ApiResponse response) {
        // The response is cast to PageModel without a check, so this callback only fits requests
        // that return one.
        onPageLoaded(isRefresh, alert, (PageModel) response);
    }
}
