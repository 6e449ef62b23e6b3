/*
 * Receives the hospital category info requested by CategoryListFragment.loadCategory. On SUCCESS
 * it caches the info in the fragment and broadcasts it on the EventBus with the fragment's last
 * keyword and sort type. Otherwise it shows the server message.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.calvatro.gravidasafeuser.event.CategoryQuery;
import de.greenrobot.event.EventBus;

class CategoryCallback extends ApiDataCallback {

    final CategoryListFragment fragment;

    CategoryCallback(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(ApiState state, String message, Object data) {
        onCategoryLoaded(state, message, (CategoryInfo) data);
    }

    public void onCategoryLoaded(ApiState state, String message, CategoryInfo data) {
        if (state == ApiState.SUCCESS) {
            // Caching here lets later loadCategory calls post the stored info instead of asking
            // the server again.
            fragment.category = data;
            EventBus.getDefault().post(new CategoryQuery(CategoryQuery.QueryType.Category,
                    fragment.category, fragment.lastKeyword, fragment.lastSortType));
        } else {
            fragment.showToast(message);
        }
    }
}
