/*
 * Lists Sla items for one hospital category. Becoming visible calls loadCategory, which fetches
 * the category once and then posts it as a Category query on the EventBus. A GetData query
 * carrying an equal category comes back through onEventMainThread and reloads the list with that
 * query's keyword and sort type. SlaListCallback fills the adapter and, only on success, records
 * the keyword and sort type that reset reuses.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.view.View;

import cn.trinea.android.common.util.ScreenUtils;

import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.adapter.SlaAdapter;
import com.calvatro.gravidasafeuser.common.enums.CategoryType;
import com.calvatro.gravidasafeuser.common.enums.SortType;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.event.CategoryQuery;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import de.greenrobot.event.EventBus;

public class CategoryListFragment extends BaseRecyclerFragment<SlaAdapter> {

    CategoryInfo category;
    /**
     * These stay null until the first successful list load. reset and the Category posts pass them
     * along unchanged.
     */
    String lastKeyword;
    SortType lastSortType;

    @Override
    public void reset() {
        // Repeats the last successful query; on the first load both values are null.
        loadSlas(lastKeyword, lastSortType);
    }

    public void loadSlas(String keyword, SortType sortType) {
        ApiClient.newInstance().getSlaList(
                GravidaManager.getInstance().getGravidaId(), null, keyword, sortType, null,
                new SlaListCallback(this, keyword, sortType));
    }

    public void loadCategory() {
        if (category == null) {
            ApiClient.newInstance().getCategoryInfo(CategoryType.HOSPITAL, null, new CategoryCallback(this));
        } else {
            EventBus.getDefault().post(new CategoryQuery(CategoryQuery.QueryType.Category, category, lastKeyword, lastSortType));
        }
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

    public void onEventMainThread(CategoryQuery query) {
        if (query != null && query.type != null && query.category != null) {
            // Queries for other categories are ignored. While no category is cached, equals(null)
            // is false, so nothing loads before CategoryCallback has stored one.
            if (CategoryQuery.QueryType.GetData.equals(query.type) && query.category.equals(category)) {
                loadSlas(query.keyword, query.sortType);
                // SlaListCallback closes this dialog after either outcome.
                showWaitingDialog();
            }
        }
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        adapter = new SlaAdapter(getContext());
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);
        int padLeft = (int) ScreenUtils.dpToPx(getContext(), 10);
        int padRight = (int) ScreenUtils.dpToPx(getContext(), 9.3f);
        recyclerView.setPadding(padLeft, 0, padRight, 0);
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        reset();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page is shown, the category is posted again, so listeners receive the
        // current keyword and sort type.
        if (isVisibleToUser) {
            loadCategory();
        }
    }
}
