/*
 * Handles the page-1 reply of MyNoticeFragment.reset by replacing the adapter's notices and
 * storing the page info for later load-more requests.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.calvatro.gravidasafeuser.common.model.MyNoticeInfo;
import com.calvatro.gravidasafeuser.common.network.PageModel;

class MyNoticeRefreshCallback extends ApiResponseCallback<PageModel<MyNoticeInfo>> {

    MyNoticeRefreshCallback(MyNoticeFragment fragment) {
        super();
        this.owner = fragment;
    }

    protected void handleRefresh(boolean success, String error,
            PageModel<MyNoticeInfo> response) {
        // Here the success argument decides, not response.success(); on failure the old notices
        // stay and only the empty state is refreshed.
        if (success) {
            owner.noticePageInfo = response.getData();
            owner.adapter.setNotices(response.getPageData());
            owner.adapter.notifyDataSetChanged();
        }
        owner.updateEmptyState();
    }

    @Override
    protected void success(boolean success, String error,
            PageModel<MyNoticeInfo> t) {
        handleRefresh(success, error, t);
    }

    final MyNoticeFragment owner;
    
}
