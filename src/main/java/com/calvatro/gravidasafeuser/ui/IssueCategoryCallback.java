/*
 * Fills IssuePublishUI's category list from a category tree the API returns. success() casts the
 * result to the root CategoryInfo and hands it on. On SUCCESS, the root's first child is used only
 * when its remark is "1", and that child's own children become the adapter's items.
 */
package com.calvatro.gravidasafeuser.ui;

import cn.trinea.android.common.util.ArrayUtils;

import com.veltenor.lykit.util.ListHelper;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

import java.util.Arrays;

class IssueCategoryCallback extends ApiDataCallback {
    final IssuePublishUI ui;

    IssueCategoryCallback(IssuePublishUI ui) {
        this.ui = ui;
    }

    public void onCategoriesLoaded(ApiState apiState, String msg, CategoryInfo root) {
        if (apiState == ApiState.SUCCESS) {
            if (!ArrayUtils.isEmpty(root.getChildren())) {
                // Only index 0 of the root's children is examined; other top-level entries are
                // ignored.
                CategoryInfo allChild = root.getChildren()[0];
                // A non-SUCCESS state, an empty tree or an empty child list leaves the adapter and
                // selection untouched, with no message shown.
                if (allChild != null && "1".equals(allChild.getRemark())) {
                    if (!ArrayUtils.isEmpty(allChild.getChildren())) {
                        ui.categoryAdapter.setItems(Arrays.asList(allChild.getChildren()));
                        // select the first category by default
                        ui.categoryAdapter.setCategory(ui.selectedCategory = ListHelper.getItem(ui.categoryAdapter.getItems(), 0));
                        // Redraws once the items and the selection, held both by the adapter and
                        // by ui.selectedCategory, are in place.
                        ui.categoryAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void success(ApiState state, String message, Object result) {
        onCategoriesLoaded(state, message, (CategoryInfo) result);
    }
}
