/*
 * Shows a paged list of doctors for the current gravida, filtered by hospital and grade. reset
 * asks for page 1. loadNextPage asks for the page after the one pageInfo reports, as long as
 * pageInfo says another page exists. Each request passes a callback object that holds this
 * fragment. A KeyValue event sets both filters and reloads from page 1, and so does message 10901.
 * The fragment registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.os.Message;

import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.adapter.AuthDoctorAdapter;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.DoctorInfo;
import com.calvatro.gravidasafeuser.common.model.PageInfo;
import com.calvatro.gravidasafeuser.event.KeyValue;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import de.greenrobot.event.EventBus;

public class AuthDoctorsFragment extends BaseRecyclerFragment<AuthDoctorAdapter> implements Constants {

    /**
     * Message codes registered in onCreate; handleMessage answers the only one here, 10901, by
     * reloading from page 1.
     */
    private static final int[] messageIds = {10901};
    PageInfo<DoctorInfo> pageInfo;
    private String hospitalId;
    private String gradeCode;

    @Override
    public void reset() {
        // Always asks for page 1 with 10 items for the current hospital and grade filters. Both are
        // null until a KeyValue event sets them.
        ApiClient.getInstance().getDoctorList(GravidaManager.getInstance().getGravidaId(), hospitalId, gradeCode, 1, 10, new DoctorRefreshCallback(this));
    }

    @Override
    public boolean loadNextPage() {
        // If pageInfo is null (nothing paged yet) or reports no further page, the base class
        // decides; otherwise, for example, current page 2 leads to a request for page 3 with 10
        // items.
        if (pageInfo != null && pageInfo.isHasNextPage()) {
            ApiClient.getInstance().getDoctorList(GravidaManager.getInstance().getGravidaId(), hospitalId, gradeCode, pageInfo.getCurrentPage() + 1, 10, new DoctorLoadMoreCallback(this));
            return true;
        }
        return super.loadNextPage();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Load-more stays switched on; loadNextPage decides whether a request actually goes out.
        return true;
    }

    @Override
    protected boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10901:
                reset();
                return true;
        }

        return super.handleMessage(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerMessages(messageIds);
        // Paired with unregister in onDestroy, so the bus does not keep delivering to a destroyed
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(KeyValue filter) {
        // A null event is ignored; the key becomes the hospital filter and the value the grade
        // filter, then the list restarts at page 1.
        if (filter != null) {
            this.hospitalId = filter.key;
            this.gradeCode = filter.value;
            reset();
        }
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Fills the inherited adapter field with the list adapter for doctor rows.
        adapter = new AuthDoctorAdapter(getContext());
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        reset();
    }

}
