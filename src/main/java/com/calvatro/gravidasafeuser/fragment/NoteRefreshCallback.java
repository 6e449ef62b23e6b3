/*
 * Handles the first-page reply for NoteListFragment: when response.success() holds, the adapter's
 * child items are set from the page data and the page info is stored; otherwise both stay as they
 * were. In every case the fragment's empty state is updated afterwards.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.calvatro.gravidasafeuser.common.model.NoteInfo;
import com.calvatro.gravidasafeuser.common.network.PageModel;

class NoteRefreshCallback extends ApiResponseCallback<PageModel<NoteInfo>> {

    NoteRefreshCallback(NoteListFragment fragment) {
        super();
        this.owner = fragment;
    }

    protected void handleRefresh(boolean success, String error,
            PageModel<NoteInfo> response) {
        if (response.success()) {
            // Keeping the page info lets loadNextPage request the following page later.
            owner.pageInfo = response.getData();
            owner.adapter.setChildItems(response.getPageData());
            owner.adapter.notifyDataSetChanged();
        }
        owner.updateEmptyState();
    }

    @Override
    protected void success(boolean success, String error,
            PageModel<NoteInfo> t) {
        handleRefresh(success, error, t);
    }

    final NoteListFragment owner;
    
}
