/*
 * Replaces AuthDoctorsFragment's doctor list with a freshly loaded page and stores its paging
 * state in pageInfo. A failure shows the message and keeps the old list in place.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.veltenor.lykit.api.ApiResponse;
import com.calvatro.gravidasafeuser.common.model.DoctorInfo;
import com.calvatro.gravidasafeuser.common.network.PageModel;

class DoctorRefreshCallback extends ApiResponseCallback {
    final AuthDoctorsFragment fragment;

    DoctorRefreshCallback(AuthDoctorsFragment fragment) {
        this.fragment = fragment;
    }

    protected void handlePage(boolean success, String message, PageModel<DoctorInfo> pageModel) {
        if (success) {
            fragment.pageInfo = pageModel.getData();
            fragment.adapter.setDoctors(pageModel.getPageData());
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.showToast(message);
        }
        // Called after either outcome, so the empty view reflects what the adapter holds now.
        fragment.updateEmptyState();
    }

    @Override
    protected void success(boolean success, String message, ApiResponse response) {
        handlePage(success, message, (PageModel) response);
    }
}
