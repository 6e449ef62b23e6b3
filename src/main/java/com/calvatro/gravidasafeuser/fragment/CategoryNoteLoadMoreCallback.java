/*
 * Appends the next page of category notes to the adapter and records the new page info on the
 * owner, so the next loadNextPage asks for the page after it. Success is judged by the response's
 * own success() rather than by the flag argument.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.calvatro.gravidasafeuser.common.model.NoteInfo;
import com.calvatro.gravidasafeuser.common.network.PageModel;

class CategoryNoteLoadMoreCallback extends ApiResponseCallback<PageModel<NoteInfo>> {

    CategoryNoteLoadMoreCallback(CategoryNoteFragment fragment) {
        super();
        this.owner = fragment;
    }
    
    protected void handleLoadMore(boolean success, String error,
            PageModel<NoteInfo> response) {
        if (response.success()) {
            owner.notePageInfo = response.getData();
            owner.adapter.getNotes().addAll(response.getPageData());
            owner.adapter.notifyDataSetChanged();
        }
        // Runs whether or not the response succeeded.
        owner.onLoadFinished();
    }

    @Override
    protected void success(boolean success, String error,
            PageModel<NoteInfo> t) {
        handleLoadMore(success, error, t);
    }

    final CategoryNoteFragment owner;
    
}
