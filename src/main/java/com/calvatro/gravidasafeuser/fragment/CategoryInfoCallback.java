/*
 * Receives the store category for StoreListFragment and saves it on the fragment. It then posts a
 * CategoryQuery of type Category on the default EventBus, carrying the fragment's category,
 * keyword and sort type. On failure it only shows the message.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.calvatro.gravidasafeuser.event.CategoryQuery;

import de.greenrobot.event.EventBus;

@SuppressWarnings("unused")
class CategoryInfoCallback extends ApiDataCallback {
    final StoreListFragment fragment;

    CategoryInfoCallback(StoreListFragment fragment) {
        this.fragment = fragment;
    }

    public void handleCategory(ApiState apiState, String message, CategoryInfo info) {
        if (apiState == ApiState.SUCCESS) {
            // Saved before posting, so the fragment can later match GetData queries against this
            // category and skip the fetch in loadCategory.
            fragment.category = info;
            EventBus.getDefault().post(new CategoryQuery(CategoryQuery.QueryType.Category,
                    fragment.category, fragment.keyword, fragment.sortType));
        } else {
            fragment.showToast(message);
        }
    }

    @Override
    public void success(ApiState apiState, String message, Object result) {
        handleCategory(apiState, message, (CategoryInfo) result);
    }
}
