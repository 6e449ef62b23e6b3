/*
 * Passes each message of BaseFragment's handler to the fragment's handleMessage; a true result
 * stops the Handler from handling the message itself.
 */
package com.veltenor.lykit.ui;

import android.os.Handler;
import android.os.Message;

class FragmentHandlerCallback implements Handler.Callback {
    final BaseFragment fragment;

    FragmentHandlerCallback(BaseFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return fragment.handleMessage(msg);
    }
}
