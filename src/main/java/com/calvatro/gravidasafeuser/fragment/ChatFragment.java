/*
 * Shows the chat messages of one counseling session in a reversed list. On load,
 * ChatLatestLoadTask reads the stored chats to pick a start date and asks the server for messages
 * since then. ChatLoadCallback then, on success or failure alike, has ChatLocalLoadTask reread the
 * store newest first and fill the adapter. Messages 10101 and 10102 repeat the server fetch from
 * the newest item shown.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.adapter.ChatAdapter;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.ChatInfo;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.litesuits.orm.db.assit.QueryBuilder;

public class ChatFragment extends BaseRecyclerFragment<ChatAdapter> implements Constants {

    /**
     * Registered in onCreate. Either message fetches messages using the first (newest) item's
     * createDate as startDate.
     */
    private static final int[] messageIds = {
            10101,
            10102,
    };

    private long counselingId;

    /**
     * The counseling id travels under the key ArgCounselingId and is read back in onInitData.
     */
    public static Bundle buildArguments(long counselingId) {
        Bundle bundle = new Bundle();
        bundle.putLong("ArgCounselingId", counselingId);
        return bundle;
    }

    @Override
    protected boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10101:
            case 10102: {
                // loadLocalMessages sorts newest first, so item 0 holds the date from which the
                // server fetch resumes.
                ChatInfo chat = (ChatInfo) adapter.getFirstItem();
                // With an empty list the start date is null.
                String startDate = chat == null ? null : chat.getCreateDate();
                loadMessagesSince(startDate, null);
                break;
            }
        }
        // After the fetch starts, the message is still passed on to the base class.
        return super.handleMessage(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerMessages(messageIds);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Without arguments counselingId keeps its default of 0, and every query and request below
        // uses that value.
        if (getArguments() != null)
            counselingId = getArguments().getLong("ArgCounselingId");
        adapter = new ChatAdapter(getContext());
    }

    @Override
    protected void onInitView(View rootView) {
        // The cast requires a LinearLayoutManager. Reversing it draws item 0, the newest, at the
        // bottom.
        super.onInitView(rootView);
        ((android.support.v7.widget.LinearLayoutManager) recyclerView.getLayoutManager()).setReverseLayout(true);
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        new ChatLatestLoadTask(this, this).execute(
                QueryBuilder.create(ChatInfo.class).where(
                        "counselingId = ?", String.valueOf(counselingId)));
    }

    /**
     * Both outcomes of this request end in loadLocalMessages, so the list is always rebuilt from
     * the local store.
     */
    final void loadMessagesSince(final String startDate, final String endDate) {
        ApiClient.newInstance().getChatList(counselingId,
                GravidaManager.getInstance().getGravidaId(), startDate, endDate,
                new ChatLoadCallback(this));
    }

    final void loadLocalMessages() {
        // The display order is newest first, by createDate, then by id within the same second.
        new ChatLocalLoadTask(this, this).execute(
                QueryBuilder.create(ChatInfo.class).where(
                        "counselingId = ?", String.valueOf(counselingId))
                        .appendOrderDescBy("createDate").appendOrderDescBy("id"));
    }

    @Override
    public boolean isRefreshEnabled() {
        // Pull-to-refresh is off, so new messages come only through the registered message ids.
        return false;
    }
}
