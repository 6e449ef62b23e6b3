/*
 * Shows the counseling history of the current gravida. reset requests it with a new ApiClient
 * instance, and CounselingRecordCallback fills the adapter. The list loads when data is first
 * loaded and reloads whenever message 10601 arrives through the fragment's message handling.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.os.Message;

import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.adapter.ServiceRecordAdapter;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

public class ServiceRecordFragment extends BaseRecyclerFragment<ServiceRecordAdapter> {
    /**
     * Message ids this fragment subscribes to in onCreate; any id not handled in handleMessage
     * falls through to the base class.
     */
    private static final int[] messageIds = new int[]{
            10601
    };

    @Override
    public void reset() {
        ApiClient.newInstance().getCounselingHistory(
                GravidaManager.getInstance().getGravidaId(),
                new CounselingRecordCallback(this));
    }

    @Override
    protected String getEmptyMessage() {
        // Fixed text the base class shows when the list is empty.
        return "没有相关的服务记录";
    }

    @Override
    protected boolean handleMessage(Message msg) {
        // Message 10601 triggers a full reload, and returning true marks it handled; any other
        // message goes to the base class.
        switch (msg.what) {
            case 10601:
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
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        this.adapter = new ServiceRecordAdapter(getContext());
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        reset();
    }
}
