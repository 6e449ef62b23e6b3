package com.calvatro.gravidasafeuser.fragment;

import com.calvatro.gravidasafeuser.common.model.SurveyGroupInfo;
import com.calvatro.gravidasafeuser.common.network.ApiListCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

import java.util.List;

/**
 * Handles the tools-by-code request like SurveyGroupLoadCallback. The whole list is replaced on
 * success, the message is shown on failure, and the empty state is always refreshed.
 */
@SuppressWarnings("unused")
class SurveyGroupFilterCallback extends ApiListCallback<SurveyGroupInfo> {
    final ToolsFragment fragment;

    SurveyGroupFilterCallback(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(ApiState apiState, String message, List<SurveyGroupInfo> surveyGroupInfoList) {
        if (apiState == ApiState.SUCCESS) {
            fragment.adapter.setItems(surveyGroupInfoList);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.showToast(message);
        }
        fragment.updateEmptyState();
    }
}
