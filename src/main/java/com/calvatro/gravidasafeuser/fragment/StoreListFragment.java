/*
 * Lists store services filtered by keyword and sort type, and takes part in a category exchange
 * over EventBus. When the page becomes visible it posts a CategoryQuery of type Category, fetching
 * the category first through CategoryInfoCallback if it has none. Incoming CategoryQuery events of
 * type GetData for the same category reload the list with the query's keyword and sort type.
 * StoreListCallback stores those two values only after a successful load.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;

import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.adapter.StoreAdapter;
import com.calvatro.gravidasafeuser.common.enums.CategoryType;
import com.calvatro.gravidasafeuser.common.enums.SortType;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.event.CategoryQuery;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

import de.greenrobot.event.EventBus;

@SuppressWarnings("unused")
public class StoreListFragment extends BaseRecyclerFragment<StoreAdapter> {
    /**
     * Null until CategoryInfoCallback stores it; while it is null, GetData queries are ignored.
     */
    CategoryInfo category;
    /**
     * Keyword and sort type of the last successful load, written by StoreListCallback; both start
     * as null.
     */
    String keyword;
    SortType sortType;

    @Override
    public void reset() {
        super.reset();
        // Repeats the last successful query, or sends null for both values before any load has
        // succeeded.
        loadStores(keyword, sortType);
    }

    public void loadStores(String keyword, SortType sortType) {
        ApiClient.newInstance().getStoreServiceList(GravidaManager.getInstance().getGravidaId(),
                keyword, sortType,
                new StoreListCallback(this, keyword, sortType));
    }

    public void loadCategory() {
        if (category == null) {
            // Looks up the STORE category with a null second argument; the answer goes to
            // CategoryInfoCallback.
            ApiClient.newInstance().getCategoryInfo(CategoryType.STORE, null, new CategoryInfoCallback(this));
        } else {
            EventBus.getDefault().post(new CategoryQuery(CategoryQuery.QueryType.Category, category, keyword, sortType));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onEventMainThread receive CategoryQuery posts; unregistering in
        // onDestroy stops delivery to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CategoryQuery query) {
        // Only GetData queries for this fragment's own category pass. The Category queries this
        // fragment posts itself are ignored, as are queries for other categories, with matching
        // done by CategoryInfo.equals.
        if (query != null && query.type != null && query.category != null &&
                CategoryQuery.QueryType.GetData.equals(query.type) &&
                query.category.equals(this.category)) {
            // The dialog shown here is dismissed by StoreListCallback whichever way the request
            // ends.
            showWaitingDialog();
            loadStores(query.keyword, query.sortType);
        }
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        this.adapter = new StoreAdapter(getActivity());
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        reset();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // fetch or announce the store category once this page becomes visible
            loadCategory();
        }
    }
}
