package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;

import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.adapter.MainSectionAdapter;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.event.TypedData;

import de.greenrobot.event.EventBus;

/**
 * Home list that reloads its sections whenever new gravida data arrives.
 */
public class MainListFragment extends BaseRecyclerFragment<MainSectionAdapter> {

    @Override
    public void reset() {
        // Each call starts a new MainSectionLoadTask.
        new MainSectionLoadTask(this).execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(TypedData<GravidaInfo> event) {
        // Events with a null type or null data are ignored; only DATUM triggers a reload.
        if (event != null && event.data != null && event.type != null) {
            switch (event.type) {
                case DATUM:
                    reset();
                    break;
            }
        }
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        adapter = new MainSectionAdapter(getContext());
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        reset();
    }
}
