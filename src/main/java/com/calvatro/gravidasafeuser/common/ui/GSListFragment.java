/*
 * Abstract base for list fragments. It supplies a shared empty-state view that is inflated once,
 * and it paints the pull-to-refresh view with the common background colour after the superclass
 * builds the views.
 */
package com.calvatro.gravidasafeuser.common.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltenor.lykit.ui.BaseListFragment;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.Constants;

public abstract class GSListFragment extends BaseListFragment implements Constants {

    private View mEmptyView;

    @Override
    protected View getEmptyView() {
        if (mEmptyView == null) {
            // The fragment's activity is the inflation context, so this needs the fragment to be
            // attached.
            mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_view, null);
        }
        return mEmptyView;
    }

    @Override
    protected void initView(ViewGroup viewGroup) {
        super.initView(viewGroup);
        getPullRefreshHelper().getRefreshView().setBackgroundColor(getResources().getColor(R.color.common_bg1));
    }
}
