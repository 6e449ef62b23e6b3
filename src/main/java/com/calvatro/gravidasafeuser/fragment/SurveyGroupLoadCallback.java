package com.calvatro.gravidasafeuser.fragment;

import com.calvatro.gravidasafeuser.common.model.SurveyGroupInfo;
import com.calvatro.gravidasafeuser.common.network.ApiListCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

import java.util.List;

/**
 * Replaces the self-test list on success and shows the server message on failure. The empty state
 * is refreshed either way.
 */
class SurveyGroupLoadCallback extends ApiListCallback<SurveyGroupInfo> {
    final ToolsFragment fragment;

    SurveyGroupLoadCallback(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(ApiState apiState, String message, List<SurveyGroupInfo> list) {
        if (apiState == ApiState.SUCCESS) {
            fragment.adapter.setItems(list);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.showToast(message);
        }
        fragment.updateEmptyState();
    }
}
