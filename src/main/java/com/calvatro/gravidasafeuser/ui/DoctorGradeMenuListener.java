/*
 * Applies the grade chosen from the doctor screen's popup menu, updates the filter label, and
 * posts the current hospital key and grade key together on the default EventBus.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import de.greenrobot.event.EventBus;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.event.KeyValue;

class DoctorGradeMenuListener implements PopupMenu.OnMenuItemClickListener {
  final DoctorUI ui;

  DoctorGradeMenuListener(DoctorUI ui) {
    this.ui = ui;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    int itemId = item.getItemId();
    // Item id 0 is the all-grades entry, which clears the grade key and shows the fixed label.
    if(itemId==0){
      ui.filterKey = null;
      ui.mTvFilter.setText(R.string.doctor_all_grade);
      EventBus.getDefault().post(new KeyValue(ui.favesKey, ui.filterKey));
    }
    else {
      // Other ids are offset by one into the grade children, so id 3 selects children[2]. A null
      // child changes nothing and posts no event.
      CategoryInfo categoryInfo = ui.gradeCategories.getChildren()[itemId-1];
      if(categoryInfo!=null) {
        ui.filterKey = categoryInfo.getCategoryCode();
        ui.mTvFilter.setText(categoryInfo.getCategoryName());
        EventBus.getDefault().post(new KeyValue(ui.favesKey, ui.filterKey));
      }
    }
    return true;
  }
}
