/*
 * Appends the next page of notices to the adapter's list and stores the new page info so that a
 * later loadNextPage continues from it. Success is taken from response.success(), and
 * onLoadFinished is called on success and failure alike.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.calvatro.gravidasafeuser.common.model.MyNoticeInfo;
import com.calvatro.gravidasafeuser.common.network.PageModel;

class MyNoticeLoadMoreCallback extends ApiResponseCallback<PageModel<MyNoticeInfo>> {

    MyNoticeLoadMoreCallback(MyNoticeFragment fragment) {
        super();
        this.owner = fragment;
    }
    
    protected void handleLoadMore(boolean success, String error,
            PageModel<MyNoticeInfo> response) {
        if (response.success()) {
            owner.noticePageInfo = response.getData();
            owner.adapter.getNotices().addAll(response.getPageData());
            owner.adapter.notifyDataSetChanged();
        }
        owner.onLoadFinished();
    }

    @Override
    protected void success(boolean success, String error,
            PageModel<MyNoticeInfo> t) {
        handleLoadMore(success, error, t);
    }

    final MyNoticeFragment owner;
    
}
