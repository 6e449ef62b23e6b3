/*
 * Handles throttled taps on the empty view of a BaseRecyclerFragment. When a network is available
 * it calls reset on the fragment; otherwise it shows the network-unavailable toast.
 */
package com.veltenor.lykit.ui;

import android.view.View;

import com.veltenor.lykit.R;
import com.veltenor.lykit.ui2.ThrottledClickListener;
import com.veltenor.lykit.util.NetworkUtils;

class RetryClickListener extends ThrottledClickListener {
    final BaseRecyclerFragment fragment;

    RetryClickListener(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View view) {
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.reset();
        } else {
            fragment.showToast(R.string.common_network_unavailable);
        }
    }
}
