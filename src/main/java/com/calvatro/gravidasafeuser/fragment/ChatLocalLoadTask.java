package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.task.QueryTask;
import com.calvatro.gravidasafeuser.common.model.ChatInfo;

import java.util.List;

/**
 * Replaces all adapter items with this session's local messages, newest first. Does nothing if the
 * fragment is gone.
 */
class ChatLocalLoadTask extends QueryTask {

    final ChatFragment fragment;

    ChatLocalLoadTask(ChatFragment fragment, ChatFragment owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecute(Object o) {
        onLocalChatLoaded((List<ChatInfo>) o);
    }

    protected void onLocalChatLoaded(List<ChatInfo> list) {
        ChatFragment fragment = ownerRef.get();
        if (fragment != null) {
            fragment.adapter.setItems(list);
            fragment.adapter.d();
            fragment.updateEmptyState();
        }
    }
}
