/*
 * Composes and posts text for the current gravida as one of two kinds. questionArgs builds
 * arguments for type 2, a question on a source; replyArgs builds arguments for type 1, a reply to
 * a source and parent. onInitData reads whichever set was passed. submit trims the text and
 * rejects empty input. It then shows a waiting dialog and sends type 1 through addNoteReply or
 * type 2 through addArticleComment. The send menu item or the keyboard's send action starts
 * submit, and a counter shows the typed length out of 140.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.ui.BaseFragment;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

public class CommentFragment extends BaseFragment implements Constants {

    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_content_count)
    TextView mTvContentCount;

    private long replySourceId;
    private String replyParentId;
    /**
     * 1 means reply and 2 means question; with no arguments at all it stays 0, and submit then
     * sends nothing.
     */
    private int replyType;

    public static Bundle questionArgs(long replySourceId) {
        Bundle args = new Bundle();
        args.putInt("ArgReplyType", 2);
        args.putLong("ArgReplySourceId", replySourceId);
        return args;
    }

    public static Bundle replyArgs(long replySourceId, String replyParentId) {
        Bundle args = new Bundle();
        args.putInt("ArgReplyType", 1);
        args.putLong("ArgReplySourceId", replySourceId);
        args.putString("ArgReplyParentId", replyParentId);
        return args;
    }

    private void submit() {
        String content = mEtContent.getText().toString().trim();
        // Whitespace-only input is empty after trimming, so it shows the error and puts focus back
        // on the field.
        if (StringUtils.isEmpty(content)) {
            mEtContent.setError("请输入评论内容");
            mEtContent.requestFocus();
            return;
        }


        if (replyType == 1) {
            showWaitingDialog("正在发送评论。。。");
            ApiClient.getInstance().addNoteReply(GravidaManager.getInstance().getGravidaId(),
                    content, replySourceId, replyParentId, new CommentSubmitCallback(this));
        } else if (replyType == 2) {
            showWaitingDialog("正在发送提问。。。");
            ApiClient.getInstance().addArticleComment(GravidaManager.getInstance().getGravidaId(),
                    content, replySourceId, new ArticleCommentCallback(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_comment);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_comment, menu);
    }

    @OnEditorAction(R.id.et_content)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submit();
        }

        // Returns true for every action, so the field consumes all editor actions, not just send.
        return true;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing type defaults to reply; question arguments carry no parent id, so
            // replyParentId is null for questions.
            replyType = args.getInt("ArgReplyType", 1);
            replySourceId = args.getLong("ArgReplySourceId");
            replyParentId = args.getString("ArgReplyParentId");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.action_send:
                handled = true;
                submit();
                break;
            default:
                // Items other than send are left to the base class, whose result is returned.
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @SuppressWarnings("unused")
    @OnTextChanged(R.id.et_content)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts the raw, untrimmed text; for example, 12 typed characters show "12/140".
        mTvContentCount.setText(new StringBuilder().append(mEtContent.getText().length()).append("/140"));
    }

}
