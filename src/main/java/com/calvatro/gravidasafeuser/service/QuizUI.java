/*
 * Lets the user write a text question for one package and doctor, both taken from the launching
 * intent. initView attaches QuizTextWatcher to the content field. The menu action submits the
 * question: empty trimmed text puts an error on the field, and any other text shows a waiting
 * dialog and goes to OrderManager.askQuestion as MediaType.TEXT, with QuizSubmitCallback receiving
 * the result.
 */
package com.calvatro.gravidasafeuser.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.veltenor.lykit.util.StringUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.MediaType;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.AccountManager;
import com.calvatro.gravidasafeuser.main.OrderManager;

/**
 * 提问界面
 */
public class QuizUI extends GSActivity {
    TextView contentInput;
    TextView charCount;
    /**
     * Defaults to 0 when the intent lacks "ArgSlaId".
     */
    private long slaId;
    /**
     * Defaults to 0 when the intent lacks "ArgDoctorId".
     */
    private long doctorId;

    /**
     * 启动提问界面
     *
     * @param context 上下文
     * @param slaId   购买记录编号
     */
    public static void start(Context context, long slaId, long doctorId) {
        // The extra keys must match the ones initData reads.
        Intent intent = new Intent(context, QuizUI.class);
        intent.putExtra("ArgSlaId", slaId);
        intent.putExtra("ArgDoctorId", doctorId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            slaId = intent.getLongExtra("ArgSlaId", 0);
            doctorId = intent.getLongExtra("ArgDoctorId",0);
        }
    }

    @Override
    protected void initView() {
        contentInput = (TextView) findViewById(R.id.et_content);
        charCount = (TextView) findViewById(R.id.tv_char);

        // The watcher is built with this activity; contentInput and charCount are package-visible
        // fields.
        contentInput.addTextChangedListener(new QuizTextWatcher(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_quiz);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_quiz, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_settings:
                // The action_settings item is the one that submits the question.
                submit();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void submit() {
        // Example: input of three spaces trims to an empty string, so the field shows the hint as
        // an error, takes focus, and nothing is sent.
        String content = contentInput.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            contentInput.setError(getString(R.string.service_quiz_hint));
            contentInput.requestFocus();
        } else {
            showWaitingDialog();
            // The waiting dialog goes up before the asynchronous request, whose outcome arrives in
            // QuizSubmitCallback.
            OrderManager.getInstance().askQuestion(AccountManager.getInstance().getUserId(), slaId, doctorId, MediaType.TEXT,content, new QuizSubmitCallback(this));
        }
    }
}
