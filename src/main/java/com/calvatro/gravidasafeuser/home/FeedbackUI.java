/*
 * Lets the signed-in user type a free-text feedback message and send it. initView wires the text
 * field to a watcher and an editor action listener, and both receive this activity. The commit
 * menu item calls submitFeedback. That method rejects an empty trimmed message, then sends the
 * user id and name from AccountManager's GravidaInfo, a fixed title and the text to OrderManager
 * with a callback bound to this activity.
 */
package com.calvatro.gravidasafeuser.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.veltenor.lykit.util.TextUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.AccountManager;
import com.calvatro.gravidasafeuser.main.OrderManager;

/**
 * 反馈界面
 */
public class FeedbackUI extends GSActivity {

    EditText contentEdit;
    TextView charCount;

    /**
     * 开始反馈界面
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackUI.class));
    }

    @Override
    protected void initView() {
        contentEdit = (EditText) findViewById(R.id.et_content);
        charCount = (TextView) findViewById(R.id.tv_char);

        contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));
        contentEdit.setOnEditorActionListener(new FeedbackEditorActionListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_feedback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After the commit case, the switch falls through to super, so the returned value is the
        // superclass's result even when feedback was submitted.
        switch (item.getItemId()) {
            case R.id.action_commit:
                submitFeedback();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 提交反馈
     */
    final void submitFeedback() {
        // The title is always the same string resource; only the content comes from the user.
        String title = getString(R.string.common_feedback);
        String content = contentEdit.getText().toString().trim();
        //内容不能为空
        if (TextUtil.isEmpty((CharSequence) content)) {
            // The field's hint text doubles as the error message shown when the content is empty.
            contentEdit.setError(getText(R.string.setting_feedback_hint));
            contentEdit.requestFocus();
            return;
        }
        showWaitingDialog();
        // The sender's id and name come from the account currently held by AccountManager, read at
        // the moment of submission.
        GravidaInfo gravidaInfo = AccountManager.getInstance().getGravidaInfo();
        OrderManager.getInstance().feedback(gravidaInfo.getId(), gravidaInfo.getName(), title, content,
                new FeedbackCallback(this)
        );
    }

}
