/*
 * Fetches the hospital and doctor category trees that fill the doctor screen's two filter menus,
 * then dismisses its waiting dialog.
 */
package com.calvatro.gravidasafeuser.ui;

import com.calvatro.gravidasafeuser.common.enums.CategoryType;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.network.ApiDataModel;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.calvatro.gravidasafeuser.main.ApiClient;

class DoctorDataLoader implements Runnable {
  final DoctorUI ui;

  DoctorDataLoader(DoctorUI ui) {
    this.ui = ui;
  }

  @Override
  public void run() {
    ApiDataModel<CategoryInfo> hospitalModel = ApiClient.getInstance()
        .getCategory(CategoryType.HOSPITAL, null);
    // A null or failed response leaves the previous favesCategories as it was rather than clearing
    // it, and gradeCategories below is handled the same way.
    if (hospitalModel != null && hospitalModel.state == ApiState.SUCCESS) ui.favesCategories = hospitalModel.data;
    ApiDataModel<CategoryInfo> gradeModel = ApiClient.getInstance()
        .getCategory(CategoryType.DOCTOR, null);
    if (gradeModel != null && gradeModel.state == ApiState.SUCCESS) ui.gradeCategories = gradeModel.data;
    // The dialog is dismissed whatever either request returned.
    ui.dismissWaitingDialog();
  }
}
