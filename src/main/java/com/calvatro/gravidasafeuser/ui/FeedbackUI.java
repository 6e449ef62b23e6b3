/*
 * Collects a free-text feedback message and sends it through ApiClient.submitFeedback, along with
 * the current user's id and name from GravidaManager. Both the menu's commit item and the
 * keyboard's send action call submit, which rejects blank text. Each edit refreshes the character
 * counter.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import cn.trinea.android.common.util.StringUtils;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

/**
 * 意见反馈界面。
 */
public class FeedbackUI extends GSActivity {

    @Bind(R.id.tv_char)
    TextView mTvChar;

    @Bind(R.id.et_content)
    EditText mEtContent;

    private void submit() {
        // The subject is always the fixed common_feedback string; only the content comes from the
        // user.
        String subject = getString(R.string.common_feedback);
        String content = mEtContent.getText().toString().trim();
        // Blank or whitespace-only text marks the field with an error and returns before the
        // waiting dialog or any request.
        if (StringUtils.isEmpty(content)) {
            mEtContent.setError(getText(R.string.setting_feedback_hint));
            mEtContent.requestFocus();
            return;
        }
        showWaitingDialog();
        // The sender's id and name come from the GravidaInfo that GravidaManager holds at the
        // moment of submitting.
        GravidaInfo gravidaInfo = GravidaManager.getInstance().getGravidaInfo();
        ApiClient.newInstance().submitFeedback(gravidaInfo.getId(), gravidaInfo.getName(), subject, content, new FeedbackApiCallback(this));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackUI.class);
        context.startActivity(intent);
    }

    //--------------------------------------------------------------
    // BEGIN UI Event Listener
    //--------------------------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
        return true;
    }

    @OnEditorAction(R.id.et_content)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the send action unconsumed, so the default handling still runs
        // after submit.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submit();
        }
        return false;
    }

    @OnTextChanged(R.id.et_content)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count is the length of mEtContent after the change, formatted with
        // setting_text_char_hint.
        mTvChar.setText(getString(R.string.setting_text_char_hint, mEtContent.length()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The commit case only runs submit. Every item, commit included, then goes to the
        // superclass, and its result is returned.
        switch (item.getItemId()) {
            case R.id.action_commit:
                submit();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    //--------------------------------------------------------------
    // END UI Event Listener
    //--------------------------------------------------------------

    //--------------------------------------------------------------
    // BEGIN Activity Lifecycle Methods
    //--------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_feedback);
    }


    @Override
    protected void onInitView(View view) {
        // Only the superclass setup runs here, so the counter text is set only once the content
        // first changes.
        super.onInitView(view);
    }
    //--------------------------------------------------------------
    // END Activity Lifecycle Methods
    //--------------------------------------------------------------
}
