/*
 * Calls onBeginRefresh on the fragment when the user pulls to refresh on the SwipeRefreshLayout.
 */
package com.veltenor.lykit.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BaseWebFragment fragment;

    WebRefreshListener(BaseWebFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.onBeginRefresh();
    }
}
