/*
 * Ends every chat server request by reloading the session's messages from the local store. A
 * failure also goes through the base failure handling, and a non-SUCCESS state shows the server
 * message first.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.calvatro.gravidasafeuser.common.model.ChatInfo;
import com.calvatro.gravidasafeuser.common.network.ApiListCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;

import java.util.List;

class ChatLoadCallback extends ApiListCallback<ChatInfo> {

    final ChatFragment fragment;

    ChatLoadCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void failure(String message) {
        super.failure(message);
        fragment.loadLocalMessages();
    }

    @Override
    public void success(ApiState state, String message, List<ChatInfo> data) {
        if (state != ApiState.SUCCESS)
            fragment.showToast(message);
        fragment.loadLocalMessages();
    }
}
