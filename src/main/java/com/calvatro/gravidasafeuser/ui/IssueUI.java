/*
 * Collects a new note's title, content and uploaded picture URLs, then passes them to
 * IssuePublishUI. A picked picture comes back through onActivityResult and is uploaded, with the
 * reply handled by IssueImageUploadCallback. Delete taps in the grid arrive as CodedMessage events
 * and remove a URL from imageAdapter's list. Message 3 is registered in onCreate, and this screen
 * finishes when it arrives, closing together with the publish step.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.util.ImagePicker;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.adapter.IssuePicAdapter;
import com.calvatro.gravidasafeuser.common.enums.AttachPurpose;
import com.calvatro.gravidasafeuser.common.enums.AttachType;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.event.CodedMessage;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

import java.util.ArrayList;

/**
 * 发帖：标题、内容和至多六张图片，下一步选择板块并发布。
 */
public class IssueUI extends GSActivity {

    @Bind(R.id.et_title)
    EditText mEtTitle;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * The URLs of the uploaded pictures; the adapter adds the "add" slot after them.
     */
    IssuePicAdapter imageAdapter;

    /**
     * Message 3 is sent once the note is published; this screen then closes too.
     */
    private static final int[] messageIds = {3};

    public static void start(Context context) {
        context.startActivity(new Intent(context, IssueUI.class));
    }

    /**
     * Title and content must not be empty; the pictures are optional.
     */
    private void next() {
        // Both texts are trimmed, so a title of only spaces counts as empty, and the trimmed text
        // is what gets sent.
        String title = mEtTitle.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();
        // The title is checked first: when both are empty, only the title gets the error and the
        // focus.
        if (StringUtils.isEmpty(title)) {
            mEtTitle.setError("请输入标题");
            mEtTitle.requestFocus();
        } else if (StringUtils.isEmpty(content)) {
            mEtContent.setError("请输入内容");
            mEtContent.requestFocus();
        } else {
            // The list is copied before it goes into the intent, so later deletions on this screen
            // do not change what the publish step received.
            IssuePublishUI.start(this, title, content, new ArrayList<String>(imageAdapter.getItems()));
        }
    }

    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        next();
    }

    @OnEditorAction(R.id.et_content)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits. Returning false for other actions lets the field's default
        // handling run, so Next still moves the focus.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            next();
            return true;
        }
        return false;
    }

    /**
     * "删除" on a picture (viewholder/IssuePicClickListener): code is its position, message its URL.
     */
    public void onEventMainThread(CodedMessage event) {
        // Removes by value: the URL in message goes, not the index in code. If the URL is not in
        // the list, nothing is redrawn; with duplicate URLs, only the first match is removed.
        if (event != null && imageAdapter.getItems().remove(event.message)) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked picture is compressed by ImagePicker and then uploaded.
        ImagePicker.onActivityResult(this, requestCode, resultCode, data, new ImagePicker.ResultCallback() {
            @Override
            public void onResult(String path) {
                showWaitingDialog("图片上传中...");
                ApiClient.newInstance().uploadFile(GravidaManager.getInstance().getGravidaId(), AttachPurpose.NOTE,
                        AttachType.JPEG, path, new IssueImageUploadCallback(IssueUI.this));
            }
        });
    }

    @Override
    protected boolean handleMessage(Message msg) {
        // Consumes message 3 and closes, so going back from the publish step does not return to
        // this filled-in form; other messages go to the base class.
        if (msg.what == 3) {
            finish();
            return true;
        }
        return super.handleMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_issue);
        // Registers messageIds with the base activity; this is where handleMessage's message 3 is
        // expected to come from.
        registerMessages(messageIds);
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Starts with no pictures. The list must be mutable, because onEventMainThread removes
        // from getItems().
        mRecyclerView.setAdapter(imageAdapter = new IssuePicAdapter(getContext(), new ArrayList<String>()));
    }
}
