/*
 * Lists the articles of one category in pages of 10. reset asks for page 1 through
 * ArticleRefreshCallback, and loadNextPage asks for the page after the stored one through
 * ArticleLoadMoreCallback. Both callbacks write articlePageInfo, which stays null until the first
 * answer arrives.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;

import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.adapter.ArticleAdapter;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.ArticleInfo;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.model.PageInfo;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

public class CategoryArticleListFragment extends BaseRecyclerFragment<ArticleAdapter> implements Constants {
    /**
     * Read from the arguments in onInitData; when it is absent, every request sends a null
     * category code.
     */
    private CategoryInfo category;
    /**
     * Package-private so the two callbacks can write it; loadNextPage reads isHasNextPage and
     * getCurrentPage from it.
     */
    PageInfo<ArticleInfo> articlePageInfo;

    @Override
    public void reset() {
        // Always requests page 1 of this category with 10 items; the refresh callback replaces the
        // list.
        ApiClient.getInstance().getArticleList(GravidaManager.getInstance().getGravidaId(),
                category == null ? null : category.getCategoryCode(), 1, 10,
                new ArticleRefreshCallback(this));
    }

    @Override
    public boolean loadNextPage() {
        // Example: after page 2 has loaded and more pages exist, the request is for page 3 with
        // size 10. With no stored page info, or no next page, the base class decides the result.
        if (articlePageInfo != null && articlePageInfo.isHasNextPage()) {
            ApiClient.getInstance().getArticleList(GravidaManager.getInstance().getGravidaId(),
                    category == null ? null : category.getCategoryCode(), articlePageInfo.getCurrentPage() + 1, 10,
                    new ArticleLoadMoreCallback(this));
            // Returning true reports that a further request was started.
            return true;
        }
        return super.loadNextPage();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        if (getArguments() != null) {
            category = (CategoryInfo) getArguments().getSerializable("ArgCategoryInfo");
        }
        // The callbacks fill this adapter, so it must exist before reset sends a request.
        this.adapter = new ArticleAdapter(getContext());
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        // The first load goes through reset, the same path as a refresh.
        reset();
    }
}
