/*
 * Shows search results for the text passed as ArgSearchContent, 10 per page. reset fetches page 1
 * through SearchRefreshCallback, and loadNextPage requests the next page through
 * SearchLoadMoreCallback only when searchPageInfo exists and reports more pages. Rows are
 * separated by a 1-pixel divider of colour #c1c1c1.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.trinea.android.common.util.ScreenUtils;

import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.adapter.SearchAdapter;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.PageInfo;
import com.calvatro.gravidasafeuser.common.model.SearchBean;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class SearchResultFragment extends BaseRecyclerFragment<SearchAdapter> 
        implements Constants {

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Without arguments searchContent stays null, and reset still sends the search with that
        // null value.
        if (getArguments() != null) {
            searchContent = getArguments().getString("ArgSearchContent");
        }
        adapter = new SearchAdapter(getContext());
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);
        // The divider is inset 15 dp on the left and 0 on the right, converted to pixels for the
        // current screen density.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1).color(Color.parseColor("#c1c1c1"))
                .margin((int) ScreenUtils.dpToPx(getContext(), 15), 0).build());
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        reset();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void reset() {
        ApiClient.getInstance().search(searchContent, 1, 10, new SearchRefreshCallback(this));
    }

    @Override
    public boolean loadNextPage() {
        // E.g. current page 3 with more pages fetches page 4; with no page info yet the base class
        // handles the call.
        if (searchPageInfo != null && searchPageInfo.isHasNextPage()) {
            ApiClient.getInstance().search(searchContent, 
                    searchPageInfo.getCurrentPage() + 1, 10, new SearchLoadMoreCallback(this));
            return true;
        }
        return super.loadNextPage();
    }
    
    @Override
    protected String getEmptyMessage() {
        return "没有相关搜索结果";
    }
    
    private String searchContent;
    PageInfo<SearchBean> searchPageInfo;
    
}
