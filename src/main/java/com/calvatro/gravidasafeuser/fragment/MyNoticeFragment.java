/*
 * Shows the user's notices in pages of 10 for the current gravida id. reset requests page 1
 * through MyNoticeRefreshCallback, which replaces the adapter's notices and stores noticePageInfo;
 * loadNextPage reads that page info to request the next page through MyNoticeLoadMoreCallback,
 * which appends.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;

import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.adapter.MyNoticeAdapter;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.MyNoticeInfo;
import com.calvatro.gravidasafeuser.common.model.PageInfo;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

public class MyNoticeFragment extends BaseRecyclerFragment<MyNoticeAdapter> implements
        Constants {
    
    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }
    
    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        reset();
    }

    @Override
    public boolean loadNextPage() {
        // Before the first refresh has stored page info, or once no further page is reported, the
        // call is left to the base class; e.g. current page 1 with more pages fetches page 2.
        if (noticePageInfo != null && noticePageInfo.isHasNextPage()) {
            ApiClient.getInstance().getNoticeList(GravidaManager.getInstance().getGravidaId(), noticePageInfo.getCurrentPage() + 1,
                    10, new MyNoticeLoadMoreCallback(this));
            return true;
        }
        return super.loadNextPage();
    }

    @Override
    public void reset() {
        ApiClient.getInstance().getNoticeList(GravidaManager.getInstance().getGravidaId(), 1, 10,
                new MyNoticeRefreshCallback(this));
    }

    /**
     * Text the base class shows when the list is empty.
     */
    @Override
    protected String getEmptyMessage() {
        return "你还没有收到任何消息";
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        adapter = new MyNoticeAdapter(getContext());
    }

    PageInfo<MyNoticeInfo> noticePageInfo;
    
}
