/*
 * Replaces the adapter's notes with the first page requested by reset and stores its page info,
 * which later load-more requests build on.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.calvatro.gravidasafeuser.common.model.NoteInfo;
import com.calvatro.gravidasafeuser.common.network.PageModel;

class CategoryNoteRefreshCallback extends ApiResponseCallback<PageModel<NoteInfo>> {

    CategoryNoteRefreshCallback(CategoryNoteFragment fragment) {
        super();
        this.owner = fragment;
    }

    protected void handleRefresh(boolean success, String error,
            PageModel<NoteInfo> response) {
        // Decided by response.success(), not the success argument; on failure the old notes and
        // page info stay.
        if (response.success()) {
            owner.notePageInfo = response.getData();
            owner.adapter.setNotes(response.getPageData());
            owner.adapter.notifyDataSetChanged();
        }
        // Runs after success and failure alike.
        owner.updateEmptyState();
    }

    @Override
    protected void success(boolean success, String error,
            PageModel<NoteInfo> t) {
        handleRefresh(success, error, t);
    }

    final CategoryNoteFragment owner;
    
}
