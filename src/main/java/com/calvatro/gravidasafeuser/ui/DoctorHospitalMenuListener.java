/*
 * Applies the hospital chosen from the doctor screen's popup menu, updates the hospital label, and
 * posts the current hospital key and grade key together on the default EventBus.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import de.greenrobot.event.EventBus;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.event.KeyValue;

class DoctorHospitalMenuListener implements PopupMenu.OnMenuItemClickListener {
  final DoctorUI ui;

  DoctorHospitalMenuListener(DoctorUI ui) {
    this.ui = ui;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    int itemId = item.getItemId();
    // Item id 0 is the all-hospitals entry, which clears the hospital key and shows the fixed
    // label.
    if(itemId==0){
      ui.favesKey = null;
      ui.mTvFaves.setText(R.string.doctor_all_hospital);
      EventBus.getDefault().post(new KeyValue(ui.favesKey, ui.filterKey));
    }
    else {
      // Other ids are offset by one into the hospital children, so id 2 selects children[1]. A
      // null child changes nothing and posts no event.
      CategoryInfo categoryInfo = ui.favesCategories.getChildren()[itemId-1];
      if(categoryInfo!=null){
        ui.favesKey = categoryInfo.getCategoryCode();
        ui.mTvFaves.setText(categoryInfo.getCategoryName());
        EventBus.getDefault().post(new KeyValue(ui.favesKey, ui.filterKey));
      }
    }
    return true;
  }
}
