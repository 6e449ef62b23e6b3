/*
 * Shows the user's own notes of one type as a paged list, ten per page. reset asks for page 1
 * through NoteRefreshCallback. loadNextPage asks for the page after pageInfo's current page
 * through NoteLoadMoreCallback, as long as pageInfo reports another page.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;

import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.adapter.MyNoteAdapter;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.NoteInfo;
import com.calvatro.gravidasafeuser.common.model.PageInfo;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

public class NoteListFragment extends
        BaseRecyclerFragment<MyNoteAdapter<NoteInfo>> implements Constants {

    /**
     * Read from ArgNoteType with a default of 0. Only types 1 and 2 get their own empty message.
     */
    private int noteType;

    PageInfo<NoteInfo> pageInfo;

    @Override
    public void reset() {
        ApiClient.getInstance().getNoteList(GravidaManager.getInstance().getGravidaId(), null,
                noteType, 1, 10, new NoteRefreshCallback(this));
    }

    @Override
    public boolean loadNextPage() {
        // While pageInfo is null or reports no next page, nothing is requested and the base class
        // decides the return value.
        if (pageInfo != null && pageInfo.isHasNextPage()) {
            ApiClient.getInstance().getNoteList(GravidaManager.getInstance().getGravidaId(), null, noteType,
                    pageInfo.getCurrentPage() + 1, 10, new NoteLoadMoreCallback(this));
            return true;
        }
        return super.loadNextPage();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected String getEmptyMessage() {
        switch (noteType) {
            case 1:
                return "你还没有发表过帖子";
            case 2:
                return "你还没有评论过帖子";
        }
        return super.getEmptyMessage();
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        if (getArguments() != null)
            noteType = getArguments().getInt("ArgNoteType");
        adapter = new NoteListAdapter(this, getContext());
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        reset();
    }
}
