/*
 * Fills ServiceRecordFragment's list with the counseling history requested in its reset. On
 * success it replaces earlier records, and on failure it shows the message.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.calvatro.gravidasafeuser.common.model.CounselingInfo;
import com.calvatro.gravidasafeuser.common.network.ApiListCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
class CounselingRecordCallback extends ApiListCallback<CounselingInfo> {
    final ServiceRecordFragment fragment;

    CounselingRecordCallback(ServiceRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(ApiState apiState, String message, List<CounselingInfo> list) {
        if (apiState == ApiState.SUCCESS) {
            fragment.adapter.setRecords(list);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.showToast(message);
        }
        // Runs in both cases so the empty view matches the adapter, which keeps its old records
        // after a failure.
        fragment.updateEmptyState();
    }
}
