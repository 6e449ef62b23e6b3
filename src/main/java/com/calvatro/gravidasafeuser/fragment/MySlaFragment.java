package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.adapter.ServiceAdapter;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

/**
 * Shows the getMySlaList result for the current gravida id and is reloaded or re-bound by app
 * messages.
 */
public class MySlaFragment extends BaseRecyclerFragment<ServiceAdapter> {

    /**
     * Ids registered in onCreate; each must have a case in handleMessage.
     */
    private static final int[] messageIds = new int[]{
            10401,
            10201
    };

    @Override
    public void reset() {
        // Reads the gravida id on every call, so a changed id is picked up on the next reset.
        ApiClient.newInstance().getMySlaList(GravidaManager.getInstance().getGravidaId(), new MySlaListCallback(this));
    }

    @Override
    protected boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10201:
                // 10201 re-binds the rows so their unread counts follow, while 10401 fetches the list again.
                adapter.notifyDataSetChanged();
                return true;
            case 10401:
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
        adapter = new ServiceAdapter(getActivity());
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);
        recyclerView.setBackgroundResource(R.color.common_bg1);
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        reset();
    }
}
