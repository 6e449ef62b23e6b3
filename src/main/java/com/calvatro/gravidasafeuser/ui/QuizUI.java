/*
 * A screen for asking a new question under an SLA. onInitData reads slaId and doctorId from the
 * intent, and each edit updates a character count. Choosing menu item action_settings submits the
 * trimmed text through replyChatWithoutId, with QuizCallback receiving the result. Empty input
 * shows an error on the field instead.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnTextChanged;

import cn.trinea.android.common.util.StringUtils;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.MediaType;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

public class QuizUI extends GSActivity {

	private long slaId;
	private long doctorId;

	@Bind(R.id.tv_char)
	TextView mTvChar;
	@Bind(R.id.et_content)
	TextView mTvContent;

	private void submitQuestion() {
		final String content = mTvContent.getText().toString().trim();

		// After trimming, input of only spaces also counts as empty and is rejected.
		if (StringUtils.isEmpty(content)) {
			mTvContent.setError(getString(R.string.service_quiz_hint));
			mTvContent.requestFocus();
		} else {
			// Shows the waiting dialog before the request starts; this method does not dismiss it.
			showWaitingDialog();

			ApiClient.newInstance().replyChatWithoutId(GravidaManager.getInstance().getGravidaId(),
					slaId, doctorId, MediaType.TEXT, content,
					new QuizCallback(this));
		}
	}

	public static void start(Context context, long slaId, long doctorId) {
		Intent intent = new Intent(context, QuizUI.class);
		intent.putExtra("ArgSlaId", slaId);
		intent.putExtra("ArgDoctorId", doctorId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_quiz);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_quiz, menu);
		return true;
	}

	@Override
	protected void onInitData(Intent data) {
		super.onInitData(data);

		// Both ids fall back to 0 when their extras are absent.
		if (data != null) {
			slaId = data.getLongExtra("ArgSlaId", 0);
			doctorId = data.getLongExtra("ArgDoctorId", 0);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;

		switch (item.getItemId()) {
		// This menu item submits the question.
		case R.id.action_settings:
			submitQuestion();
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}

		return handled;
	}

	@OnTextChanged(R.id.et_content)
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Counts the untrimmed text, so "  hi " shows 5, while submitQuestion sends the trimmed
		// "hi".
		mTvChar.setText(getString(R.string.setting_text_char_hint,
				mTvContent.length()));
	}

}
