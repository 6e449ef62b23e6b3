/*
 * Shows the user's favorites of one type as a paged list, ten per page. reset requests page 1
 * through FavoriteFirstPageCallback. loadNextPage requests the page after pageInfo's current one
 * through FavoriteNextPageCallback. Both callbacks store the returned page info. A CollectInfo
 * posted on the EventBus that equals an item in the list triggers a full reload from page 1.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;

import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.adapter.MyNoteAdapter;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.CollectInfo;
import com.calvatro.gravidasafeuser.common.model.PageInfo;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

import de.greenrobot.event.EventBus;

public class FavoriteListFragment extends BaseRecyclerFragment<MyNoteAdapter<CollectInfo>>
        implements Constants {

    /**
     * Read from ArgFavorType with a default of 1. Types 1 and 2 get their own empty messages.
     */
    int favorType;

    PageInfo<CollectInfo> pageInfo;

    @Override
    public void reset() {
        ApiClient.getInstance().getCollectList(GravidaManager.getInstance().getGravidaId(),
                favorType, 1, 10, new FavoriteFirstPageCallback(this));
    }

    @Override
    public boolean loadNextPage() {
        // Example: with current page 3 and more pages reported, page 4 is requested and true is
        // returned. With no page info yet, the base class decides.
        if (pageInfo != null && pageInfo.isHasNextPage()) {
            ApiClient.getInstance().getCollectList(GravidaManager.getInstance().getGravidaId(),
                    favorType, pageInfo.getCurrentPage() + 1, 10, new FavoriteNextPageCallback(this));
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
        switch (favorType) {
            case 1:
                return "你还没有收藏过帖子";
            case 2:
                return "你还没有收藏过文章";
        }
        return super.getEmptyMessage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CollectInfo info) {
        // Reloading from page 1 drops any later pages loaded so far.
        if (adapter.getItems().contains(info))
            reset();
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        if (getArguments() != null)
            favorType = getArguments().getInt("ArgFavorType", 1);
        adapter = new FavoriteAdapter(this, getContext());
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        reset();
    }
}
