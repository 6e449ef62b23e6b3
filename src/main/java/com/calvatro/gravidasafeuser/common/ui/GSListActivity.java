/*
 * Abstract base for list screens. It provides one shared empty-state view, tints the
 * pull-to-refresh view with the common background colour, and closes the waiting dialog when the
 * cancel-request message arrives. onCreate registers that message id, so handleMessage can only
 * receive it after the activity is created.
 */
package com.calvatro.gravidasafeuser.common.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.veltenor.lykit.ui.BaseListActivity;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.Constants;

public abstract class GSListActivity extends BaseListActivity implements Constants {

    private static final int MESSAGE_CANCEL_REQUEST = 10001;

    /**
     * The message ids passed to registerMessages in onCreate; handleMessage acts only on the
     * cancel request.
     */
    private static final int[] messages = new int[] { MESSAGE_CANCEL_REQUEST };

    private View mEmptyView;

    @Override
    protected View getEmptyView() {
        // The view is inflated once, on the first request, and reused after that; with a null
        // root, no parent layout params are applied at inflation.
        if (mEmptyView == null) {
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
                // Any other id returns false, so it is not reported as handled.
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
