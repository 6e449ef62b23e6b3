/*
 * Applies a category filter chosen from the shop's popup menu: it stores the chosen code on
 * ShopUI, updates the filter label and posts a GetData CategoryQuery on the default EventBus with
 * the category, code and current sort type.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.event.CategoryQuery;
import de.greenrobot.event.EventBus;

class ShopUiCategoryMenuListener implements PopupMenu.OnMenuItemClickListener {
    final ShopUI ui;

    ShopUiCategoryMenuListener(ShopUI shopUI) {
        this.ui = shopUI;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // item 0 is "all", the others map to the category's children shifted by one
        int index = menuItem.getItemId();
        if (index == 0) {
            // A null code is what the query carries for the all choice.
            this.ui.categoryCode = null;
            this.ui.mTvFaves.setText(R.string.common_all);
            EventBus.getDefault().post(new CategoryQuery(CategoryQuery.QueryType.GetData, this.ui.category, this.ui.categoryCode, this.ui.sortType));
        } else {
            // For example id 3 reads children[2]; a null child changes nothing and posts no query,
            // yet the click is still reported as handled.
            CategoryInfo categoryInfo = this.ui.category.getChildren()[index - 1];
            if (categoryInfo != null) {
                this.ui.categoryCode = categoryInfo.getCategoryCode();
                this.ui.mTvFaves.setText(categoryInfo.getCategoryName());
                EventBus.getDefault().post(new CategoryQuery(CategoryQuery.QueryType.GetData, this.ui.category, this.ui.categoryCode, this.ui.sortType));
            }
        }
        return true;
    }
}
