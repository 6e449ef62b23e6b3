/*
 * Appends the next page of notes to NoteListFragment's adapter items and stores the returned page
 * info, so the fragment's next load-more asks for the page after it. The check uses
 * response.success(), and onLoadFinished runs whether or not it passed.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.calvatro.gravidasafeuser.common.model.NoteInfo;
import com.calvatro.gravidasafeuser.common.network.PageModel;

class NoteLoadMoreCallback extends ApiResponseCallback<PageModel<NoteInfo>> {

    NoteLoadMoreCallback(NoteListFragment fragment) {
        super();
        this.owner = fragment;
    }

    protected void handleLoadMore(boolean success, String error,
            PageModel<NoteInfo> response) {
        if (response.success()) {
            owner.pageInfo = response.getData();
            owner.adapter.getItems().addAll(response.getPageData());
            owner.adapter.notifyDataSetChanged();
        }
        owner.onLoadFinished();
    }

    @Override
    protected void success(boolean success, String error,
            PageModel<NoteInfo> t) {
        handleLoadMore(success, error, t);
    }

    final NoteListFragment owner;
    
}
