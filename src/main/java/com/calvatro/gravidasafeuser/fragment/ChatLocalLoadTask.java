/*
 * Finishes a local chat query by replacing the adapter's items with the rows found, in the
 * newest-first order set by loadLocalMessages, and then refreshing the empty view.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.task.QueryTask;
import com.calvatro.gravidasafeuser.common.model.ChatInfo;

import java.util.List;

class ChatLocalLoadTask extends QueryTask<ChatFragment, ChatInfo> {

    final ChatFragment fragment;

    ChatLocalLoadTask(ChatFragment fragment, ChatFragment owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecute(List<ChatInfo> o) {
        onLocalChatLoaded(o);
    }

    protected void onLocalChatLoaded(List<ChatInfo> list) {
        // If the owner reference no longer yields the fragment, the query result is dropped.
        ChatFragment fragment = ownerRef.get();
        if (fragment != null) {
            fragment.adapter.setItems(list);
            fragment.adapter.notifyDataSetChanged();
            fragment.updateEmptyState();
        }
    }
}
