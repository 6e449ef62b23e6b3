package com.calvatro.gravidasafeuser.fragment;

import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.task.QueryTask;
import com.calvatro.gravidasafeuser.common.model.ChatInfo;

import java.util.List;

/**
 * Reads this session's local messages, then requests server messages using the createDate of the
 * last row returned.
 */
class ChatLatestLoadTask extends QueryTask<ChatFragment, ChatInfo> {

    final ChatFragment fragment;

    ChatLatestLoadTask(ChatFragment fragment, ChatFragment owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecute(List<ChatInfo> o) {
        onLatestLoaded(o);
    }

    protected void onLatestLoaded(List<ChatInfo> list) {
        // If the fragment is gone, no request is made.
        ChatFragment fragment = ownerRef.get();
        if (fragment != null) {
            // An empty or null list sends null. The query sets no order, so the "last row" is
            // whatever the store returns last. The date is passed as loadMessagesSince's first
            // argument, startDate.
            String startDate = ListUtils.isEmpty(list) ? null :
                    list.get(list.size() - 1).getCreateDate();
            fragment.loadMessagesSince(startDate, null);
        }
    }
}
