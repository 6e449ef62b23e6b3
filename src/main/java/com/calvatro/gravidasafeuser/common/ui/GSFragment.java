/*
 * Abstract base for plain fragments that gives every subclass the app's shared constants and, by
 * default, handles no messages.
 */
package com.calvatro.gravidasafeuser.common.ui;

import android.os.Message;

import com.veltenor.lykit.ui.BaseFragment;
import com.calvatro.gravidasafeuser.common.Constants;

/**
 * Base for plain fragments.
 */
public abstract class GSFragment extends BaseFragment implements Constants {

    @Override
    protected boolean handleMessage(Message msg) {
        // Returning false reports that no message was handled at this level.
        return false;
    }
}
