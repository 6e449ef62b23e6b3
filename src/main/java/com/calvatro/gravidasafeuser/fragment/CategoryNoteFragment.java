/*
 * Lists the notes of one category in pages of 10, taking the category from the fragment arguments.
 * reset asks the API for page 1 and hands the reply to CategoryNoteRefreshCallback, which replaces
 * the adapter's notes and stores notePageInfo. loadNextPage then uses that page info to request
 * the following page through CategoryNoteLoadMoreCallback, which appends. The fragment also
 * listens for message 3 and reloads from page 1 when it carries this same category.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.os.Message;

import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.adapter.NoteAdapter;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.model.NoteInfo;
import com.calvatro.gravidasafeuser.common.model.PageInfo;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

public class CategoryNoteFragment extends BaseRecyclerFragment<NoteAdapter> 
        implements Constants {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerMessages(messageIds);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
         // Without arguments category stays null, and then reset sends no request at all.
         if (getArguments() != null) {
             category = (CategoryInfo) getArguments().getSerializable("ArgCategoryInfo");
         }
        adapter = new NoteAdapter(getContext());
    }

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
        // Only after a response has stored page info that reports more pages; e.g. current page 2
        // with more pages requests page 3. Otherwise the base class decides.
        if (notePageInfo != null && notePageInfo.isHasNextPage()) {
            ApiClient.getInstance().getNoteList(GravidaManager.getInstance().getGravidaId(), category.getCategoryCode(),
                    0, notePageInfo.getCurrentPage() + 1, 10,
                    new CategoryNoteLoadMoreCallback(this));
            return true;
        }
        return super.loadNextPage();
    }

    @Override
    public void reset() {
        if (category != null) {
            ApiClient.getInstance().getNoteList(GravidaManager.getInstance().getGravidaId(), category.getCategoryCode(),
                    0, 1, 10,
                    new CategoryNoteRefreshCallback(this));
        }
    }
    
    @Override
    protected boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 3: {
                // Messages for another category, or whose obj is not a CategoryInfo, are still
                // consumed but cause no reload.
                if (category != null && msg.obj instanceof CategoryInfo && 
                        category.getCategoryCode().equals(((CategoryInfo) msg.obj).getCategoryCode())) {
                    reset();
                }
                return true;
            }
            default:
                return super.handleMessage(msg);
        }
    }
    
    private CategoryInfo category;
    PageInfo<NoteInfo> notePageInfo;
    
    private static final int[] messageIds = { 3 };
    
}
