/*
 * Lists survey groups in one of two modes chosen by the ArgToolsType argument. Mode 0 loads the
 * gravida's survey answer list through getSurveyAnswerList, and mode 1 loads tools for the fixed
 * code "0002999" through getTools. Both answers fill the same adapter and then update the empty
 * view. The list reloads on first load and on message 10501, and a SurveyInfo posted on EventBus
 * opens its URL in a web page titled with its title.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.os.Message;

import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.adapter.SelfTestAdapter;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.SurveyInfo;
import com.calvatro.gravidasafeuser.common.ui.GSWebFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

import de.greenrobot.event.EventBus;

@SuppressWarnings("unused")
public class ToolsFragment extends BaseRecyclerFragment<SelfTestAdapter> implements Constants {
    /**
     * Message ids registered in onCreate; only 10501 is handled in handleMessage, and any other id
     * goes to the base class.
     */
    private static final int[] messageIds = new int[]{
            10501,
    };

    /**
     * Stays 0 unless the arguments set it; values other than 0 and 1 make reset load nothing.
     */
    private int toolsType;

    private void loadSurveyGroups() {
        ApiClient.newInstance().getSurveyAnswerList(
                GravidaManager.getInstance().getGravidaId(),
                new SurveyGroupLoadCallback(this));
    }

    private void loadSurveyGroupsByCode() {
        // Uses the shared ApiClient instance, while the survey-answer request builds a new one.
        ApiClient.getInstance().getTools(
                GravidaManager.getInstance().getGravidaId(),
                "0002999",
                new SurveyGroupFilterCallback(this));
    }

    @Override
    public void reset() {
        // Example: ArgToolsType 1 calls getTools. A value of 2 matches no case, so no request is
        // sent, the list keeps its contents and no callback updates the empty view.
        switch (toolsType) {
            case 0:
                loadSurveyGroups();
                break;
            case 1:
                loadSurveyGroupsByCode();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10501:
                reset();
                return true;
            default:
                return super.handleMessage(msg);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerMessages(messageIds);
        // Registering lets onEventMainThread receive SurveyInfo posts; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SurveyInfo surveyInfo) {
        if (surveyInfo != null) {
            SimpleUI.startActivity(getContext(), surveyInfo.getTitle(), GSWebFragment.class.getName(),
                    GSWebFragment.bundle(surveyInfo.getUrl()));
        }
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        if (getArguments() != null) {
            // A missing key also gives 0, the survey answer mode.
            this.toolsType = getArguments().getInt("ArgToolsType", 0);
        }
        this.adapter = new SelfTestAdapter(getContext());
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        reset();
    }
}
