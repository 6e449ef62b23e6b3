/*
 * Decides what a service button does once the survey-status request returns. success() casts the
 * result to a survey URL. An empty URL means no survey is pending, so the button id picks the
 * action: btn_call opens a call confirmation handled by SurveyCallClickListener, and btn_discuss
 * opens the consultation screen for the SlaInfo. A non-empty URL instead offers to open the survey
 * through SurveySubmitClickListener. Those listeners read context and info back from this object
 * later.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.content.Context;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.veltenor.lykit.util.ResourceUtils;
import com.veltenor.lykit.util2.DialogUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.fragment.SlaDetailFragment;

final class SelfTestCallback extends ApiDataCallback {
    /**
     * Resource id of the tapped button; ids other than btn_call and btn_discuss do nothing when no
     * survey is pending.
     */
    final int buttonId;

    /**
     * Used for dialogs, toasts and starting screens; SurveyCallClickListener later casts it to
     * BaseActivity.
     */
    final Context context;
    final SlaInfo info;


    SelfTestCallback(int buttonId, Context context, SlaInfo info) {
        this.buttonId = buttonId;
        this.context = context;
        this.info = info;
    }

    public void onSurveyResult(ApiState state, String message, String surveyUrl) {
        if (state == ApiState.SUCCESS) {
            // A null URL counts the same as an empty one.
            if (StringUtils.isEmpty(surveyUrl)) {
                switch (buttonId) {
                    case R.id.btn_call:
                        // 确认呼叫
                        DialogUtils.createAlertBuilder(context)
                                .setTitle(R.string.common_tip)
                                .setMessage(ResourceUtils.getString(context, R.string.common_call) + info.getTitle())
                                .setNegativeButton(R.string.common_cancel, null)
                                .setPositiveButton(R.string.common_ok, new SurveyCallClickListener(this))
                                .show();
                        break;
                    case R.id.btn_discuss:
                        // 跳转到服务咨询界面
                        SimpleUI.startActivity(context, ResourceUtils.getString(context, R.string.service_quiz), SlaDetailFragment.class.getName(), SlaDetailFragment.buildArguments(info.getId()));
                        break;
                }
            } else {
                // 问卷未完成，提示跳转到问卷调查的Web网页
                DialogUtils.createAlertBuilder(context)
                        .setTitle(R.string.common_tip)
                        .setMessage(R.string.self_test_survey_not_complete_tip)
                        .setNegativeButton(R.string.common_cancel, null)
                        .setPositiveButton(R.string.common_ok, new SurveySubmitClickListener(this, surveyUrl))
                        .show();
            }
        } else {
            // Any non-success state only shows the server message and opens no dialog.
            ToastUtils.show(context, message);
        }
    }

    @Override
    public void success(ApiState state, String message, Object result) {
        // The result must be a String or null, otherwise the cast throws.
        onSurveyResult(state, message, (String) result);
    }
}
