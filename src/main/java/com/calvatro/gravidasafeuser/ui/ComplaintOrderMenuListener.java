/*
 * Handles a pick from the complaint screen's order popup menu by storing the order's id and a
 * display label on the screen.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.calvatro.gravidasafeuser.common.model.OrderInfo;

class ComplaintOrderMenuListener implements PopupMenu.OnMenuItemClickListener {
  final ComplaintUI ui;

  ComplaintOrderMenuListener(ComplaintUI ui) {
    this.ui = ui;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // The menu item id is used as the index into ui.orders, so each item must be added with its
    // list position as its id.
    OrderInfo orderInfo = ui.orders.get(item.getItemId());
    if(orderInfo!=null){
      ui.slaId = orderInfo.getId();
      // The label is the title, " - ", then characters 8 to 11 of the code, so the code needs at
      // least 12 characters.
      ui.complaintOption = orderInfo.getTitle()+" - "+orderInfo.getCode().substring(8, 12);
      ui.mTvTitle.setText(ui.complaintOption);
      ui.mTvTitle.setError(null);
    }
    return true;
  }
}
