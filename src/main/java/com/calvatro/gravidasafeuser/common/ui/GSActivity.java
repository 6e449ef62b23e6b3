/*
 * Base activity for the app's screens. On creation it passes message id 10001 to registerMessages
 * and reports app start to the Umeng PushAgent. When message 10001 arrives, it closes the waiting
 * dialog.
 */
package com.calvatro.gravidasafeuser.common.ui;

import android.os.Bundle;
import android.os.Message;

import com.veltenor.lykit.ui.BaseActivity;
import com.calvatro.gravidasafeuser.common.Constants;
import com.umeng.message.PushAgent;

/**
 * 基本的Activity
 *
 */
public abstract class GSActivity extends BaseActivity implements Constants {

    /**
     * Ids handed to registerMessages in onCreate; a new id here also needs a case in
     * handleMessage.
     */
    private static final int[] messages = {
            10001,
    };

    @Override
    protected boolean handleMessage(Message message) {
        boolean handled = true;
        switch (message.what) {
            case 10001:
                dismissWaitingDialog();
                break;
            default:
                // Returning false tells the caller the message was not consumed here.
                handled = false;
                break;
        }

        return handled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerMessages(messages);
        PushAgent.getInstance(this).onAppStart();
    }
}
