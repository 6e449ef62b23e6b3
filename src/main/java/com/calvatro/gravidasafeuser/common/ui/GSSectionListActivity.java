/*
 * Abstract base for sectioned list screens with the same behaviour as the plain list activity. The
 * empty view is cached, the refresh view gets the common background, and the waiting dialog closes
 * on the cancel-request message. onCreate registers that id after the superclass setup.
 */
package com.calvatro.gravidasafeuser.common.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.veltenor.lykit.ui.BaseSectionListActivity;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.Constants;

public abstract class GSSectionListActivity extends BaseSectionListActivity implements Constants {

    private static final int MESSAGE_CANCEL_REQUEST = 10001;

    /**
     * The only id registered in onCreate; other messages fall through to the default branch.
     */
    private static final int[] messages = new int[] { MESSAGE_CANCEL_REQUEST };

    private View mEmptyView;

    @Override
    protected View getEmptyView() {
        if (mEmptyView == null) {
            // The view is created lazily and kept for later calls; the null root means no layout
            // params come from a parent here.
            mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.common_empty_view, null);
        }
        return mEmptyView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerMessages(messages);
    }

    @Override
    protected boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case MESSAGE_CANCEL_REQUEST: {
                dismissWaitingDialog();
                break;
            }

            default: {
                // Unrecognised messages return false, so they are left unhandled.
                handled = false;
            }
        }
        return handled;
    }

    @Override
    protected void initView() {
        super.initView();
        getPullRefreshHelper().getRefreshView().setBackgroundColor(getResources().getColor(R.color.common_bg1));
    }
}
