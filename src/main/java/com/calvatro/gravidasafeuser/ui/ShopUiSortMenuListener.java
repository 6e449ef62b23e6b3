/*
 * Applies a sort order picked from the shop's popup menu: the label takes the item's title,
 * sortType is set from the item id, and a GetData CategoryQuery with the current category and code
 * is posted on the default EventBus.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.SortType;
import com.calvatro.gravidasafeuser.event.CategoryQuery;
import de.greenrobot.event.EventBus;

class ShopUiSortMenuListener implements PopupMenu.OnMenuItemClickListener {
    final ShopUI ui;

    ShopUiSortMenuListener(ShopUI shopUI) {
        this.ui = shopUI;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The label changes before the id is checked, so even an unknown item renames it.
        this.ui.mTvFilter.setText(menuItem.getTitle());
        switch (menuItem.getItemId()) {
            case R.id.action_price_up:
                this.ui.sortType = SortType.PRICE_UP;
                break;
            case R.id.action_price_down:
                this.ui.sortType = SortType.PRICE_DOWN;
                break;
            case R.id.action_evaluate_up:
                this.ui.sortType = SortType.ESTIMATE_UP;
                break;
            case R.id.action_evaluate_down:
                this.ui.sortType = SortType.ESTIMATE_DOWN;
                break;
            default:
                // Unknown ids return false without posting a query and leave sortType as it was.
                return false;
        }
        EventBus.getDefault().post(new CategoryQuery(CategoryQuery.QueryType.GetData, this.ui.category, this.ui.categoryCode, this.ui.sortType));
        return true;
    }
}
