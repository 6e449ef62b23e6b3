/*
 * Appends a further page of doctors to AuthDoctorsFragment's adapter and saves the new paging
 * state in its pageInfo field. On failure it shows the message and leaves the list as it was.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.veltenor.lykit.api.ApiResponse;
import com.calvatro.gravidasafeuser.common.model.DoctorInfo;
import com.calvatro.gravidasafeuser.common.network.PageModel;

class DoctorLoadMoreCallback extends ApiResponseCallback {
    final AuthDoctorsFragment fragment;

    DoctorLoadMoreCallback(AuthDoctorsFragment fragment) {
        this.fragment = fragment;
    }

    protected void handlePage(boolean success, String message, PageModel<DoctorInfo> pageModel) {
        if (success) {
            fragment.pageInfo = pageModel.getData();
            fragment.adapter.getDoctors().addAll(pageModel.getPageData());
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.showToast(message);
        }
        // Runs on both outcomes, so the fragment's load-more state always ends, whether or not
        // rows were added.
        fragment.onLoadFinished();
    }

    @Override
    protected void success(boolean success, String message, ApiResponse response) {
        handlePage(success, message, (PageModel) response);
    }
}
