/*
 * A chat screen for one counseling session. onInitData reads counselingId from the launch intent
 * and loads the counseling row and its SLA from LiteOrm, and onInitView then uses both to fill the
 * more-panel grid, host a ChatFragment and set the expiry notice. Input edits swap the plus and
 * send buttons, and send posts the trimmed text through ApiClient while the progress bar shows. On
 * view init and on dispatched message 10101, CLOSE rows for the counseling are counted in the
 * background, and ResolveStatusTask may then ask whether the issue is resolved before it deletes
 * the session's chat rows and sends message 10201.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.app.MessageDispatcher;
import com.veltenor.lykit.db.LiteOrmDatabase;
import com.veltenor.lykit.task.CountTask;
import com.veltenor.lykit.task.DeleteTask;
import com.veltenor.lykit.util.KeyboardUtils;
import com.veltenor.lykit.util.NotificationHelper;
import com.veltenor.lykit.util.ImagePicker;
import com.veltenor.lykit.util2.DialogUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.adapter.MessageMoreAdapter;
import com.calvatro.gravidasafeuser.common.enums.MediaType;
import com.calvatro.gravidasafeuser.common.model.CounselingInfo;
import com.calvatro.gravidasafeuser.common.model.GetuiChat;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.fragment.ChatFragment;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageUI extends GSActivity {

	/**
	 * Counts rows in the background; onPostExecute hands the count to showResolvePrompt on the UI
	 * thread.
	 */
	static class ResolveStatusTask extends CountTask<MessageUI> {

		public ResolveStatusTask(MessageUI owner) {
			super(owner);
		}

		/**
		 * Does nothing once ownerRef no longer yields the activity. With a count of zero, no
		 * dialog appears, but the delete and the 10201 message still run.
		 */
		protected void showResolvePrompt(Long count) {
			final MessageUI owner = this.ownerRef.get();
			if (owner == null)
				return;
			if (owner != null && count > 0) {
				DialogUtils
						.createAlertBuilder(owner)
						.setTitle("提示")
						.setMessage(new StringBuilder()
								.append(owner.getString(R.string.app_name))
								.append("提醒您，此问题是否已得到解决。"))
						.setNegativeButton("未解决",
								new MessageCancelListener(this, owner))
						.setPositiveButton("已解决",
								new MessageDeleteListener(this, owner)).create()
						.show();

			}
			// Starts right after show() returns, without waiting for either button, so it runs
			// whether or not the dialog was shown.
			new DeleteTask<MessageUI>(owner)
					.execute(WhereBuilder.create(GetuiChat.class).where(
							"counselingId = ?",
							new String[] { String.valueOf(owner.counselingId) }));
			MessageDispatcher.sendEmptyMessage(10201);
		}

		@Override
		protected void onPostExecute(Long result) {
			showResolvePrompt(result);
		}

	}

	/**
	 * Stays 0 when the launch intent lacks the extra; it then keys the database lookups and
	 * queries.
	 */
	long counselingId;
	/**
	 * Null when counseling is null or its SLA row is not found.
	 */
	private SlaInfo sla;
	private CounselingInfo counseling;

	@Bind(R.id.et_content)
	EditText mEtContent;
	@Bind(R.id.gv_more)
	RecyclerView mGvMore;
	@Bind(R.id.tv_pass_due)
	TextView mTvPassDue;
	@Bind(R.id.btn_plus)
	Button mBtnPlus;
	@Bind(R.id.btn_send)
	Button mBtnSend;
	@Bind(R.id.progressBar)
	ProgressBar mProgressBar;

	/**
	 * Registered in onCreate; handleMessage handles each code listed here.
	 */
	private static final int[] messageIds = { 10101 };

	/**
	 * Checks only while the counseling row is loaded and not expired. It counts rows of type
	 * GetuiChat.Type.CLOSE for this counselingId.
	 */
	private void checkIssueStatus() {
		if (counseling != null && !counseling.isExpire()) {

			QueryBuilder qb = QueryBuilder.create(GetuiChat.class)
					.where("counselingId = ?", new String[] { String.valueOf(counselingId) })
					.whereAnd("type = ?", new String[] { String.valueOf(GetuiChat.Type.CLOSE) });

			// Only queries when counseling is loaded and not expired; otherwise no background task
			// starts.
			new ResolveStatusTask(this).execute(qb);
		}
	}

	@OnTextChanged(R.id.et_content)
	public void afterTextChanged(Editable editable) {
		// Reads the field rather than the argument and trims it, so whitespace-only input counts
		// as empty. For example, "  " trims to "", which shows the plus button and hides send.
		final String msg = mEtContent.getText().toString().trim();

		if (StringUtils.isEmpty(msg)) {
			mBtnPlus.setVisibility(View.VISIBLE);
			mBtnSend.setVisibility(View.GONE);
		} else {
			mBtnPlus.setVisibility(View.GONE);
			mBtnSend.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only a down touch counts, and only while the input field has focus.
		if (event.getAction() == MotionEvent.ACTION_DOWN && mEtContent.hasFocus()) {
			View parent = (View) mEtContent.getParent();
			// A touch whose y lies above the y of the field's parent view closes the keyboard and
			// the more panel.
			if (event.getY() < parent.getY()) {
				KeyboardUtils.hideSoftInput(this);
				hideMorePanel();
			}
		}
		// The event is always passed on, so the touched view still receives it.
		return super.dispatchTouchEvent(event);
	}

	private void hideMorePanel() {
		// Acts only while the grid is not GONE, so repeated calls do nothing.
		if (mGvMore.getVisibility() != View.GONE) {
			findViewById(R.id.area_input).setVisibility(View.GONE);
			mGvMore.setVisibility(View.GONE);

			// Waits 50 ms before posting MessageShowInputRunnable.
			getHandler().postDelayed(new MessageShowInputRunnable(this), 50);
		}
	}

	@Override
	protected boolean handleMessage(Message msg) {
		// Starts as true so that code 10101 reports handled; any other code takes the base class's
		// answer.
		boolean handled = true;

		switch (msg.what) {
		case 10101:
			// 根据问题数量判断是否提示用户该问题解决完毕
			checkIssueStatus();
			break;
		default:
			handled = super.handleMessage(msg);
			break;
		}

		return handled;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to ImagePicker, which reports picked pictures through
		// MessagePictureListener; the base method is not called here.
		ImagePicker.onActivityResult(this, requestCode, resultCode, data, new MessagePictureListener(this));
	}

	@OnClick({ R.id.tv_pass_due, R.id.et_content, R.id.btn_plus, R.id.btn_send })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_pass_due:
			// SLA expiry is checked first. If both the SLA and the counseling have expired, the
			// user goes to MavinDetailUI; if neither has, the tap does nothing.
			if (sla.isExpire()) {
				MavinDetailUI.start(getContext(), sla.getId(), true);
				finish();
			} else if (counseling != null && counseling.isExpire()) {
				QuizUI.start(getContext(), sla.getId(), sla.getDoctorId());
				finish();
			}
			break;
		case R.id.et_content:
			hideMorePanel();
			break;
		case R.id.btn_send:
			// Sends the same trimmed text that afterTextChanged tested.
			sendMessage(mEtContent.getText().toString().trim(), MediaType.TEXT);
			break;
		case R.id.btn_plus:
			showMorePanel();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_message);
		registerMessages(messageIds);
	}

	@Override
	protected void onInitData(Intent data) {
		super.onInitData(data);

		if (getIntent() != null) {
			// The key must match the one start() writes.
			counselingId = getIntent().getLongExtra("ArgCounselingId", 0);
			counseling = LiteOrmDatabase.getInstance().queryById(counselingId,
					CounselingInfo.class);
			if (counseling != null)
				sla = LiteOrmDatabase.getInstance().queryById(
						counseling.getSlaId(), SlaInfo.class);
		}
	}

	@Override
	protected void onInitView(View v) {
		super.onInitView(v);
		// The more panel is a grid of four columns.
		mGvMore.setLayoutManager(new GridLayoutManager(getContext(), 4));
		TypedArray ta = getResources().obtainTypedArray(R.array.chat_plus_icon);
		List<Integer> resIds = new ArrayList<Integer>(ta.length());

		for (int i = 0; i < ta.length(); i++)
			resIds.add(ta.getResourceId(i, 0));

		// Recycled after both reads, since the TypedArray must not be used once returned.
		ta.recycle();

		List<String> strings = Arrays.asList(getResources().getStringArray(
				R.array.chat_plus_title));

		// Titles and icons are paired by index; counseling may be null here.
		mGvMore.setAdapter(new MessageMoreAdapter(this, strings, resIds, counseling));

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment,
						Fragment.instantiate(getContext(),
								ChatFragment.class.getName(),
								ChatFragment.buildArguments(counselingId))).commit();
		// Runs after onInitData has filled counseling, counselingId and sla.
		checkIssueStatus();
		refreshExpiryNotice();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears every notification each time the screen comes to the front.
		NotificationHelper.cancelAllNotifications(getContext());
	}

	private void refreshExpiryNotice() {
		if (sla == null || counseling == null) {
			mTvPassDue.setVisibility(View.GONE);
			return;
		}

		// SLA expiry wins the wording: when both have expired, the repurchase text is shown.
		if (sla.isExpire() || counseling.isExpire()) {
			mTvPassDue.setVisibility(View.VISIBLE);

			if (sla.isExpire())
				mTvPassDue.setText("该套餐已过期，点击重新购买。");
			else if (counseling.isExpire())
				mTvPassDue.setText("该问题已结束，点击重新提问。");
		} else
			mTvPassDue.setVisibility(View.GONE);
	}

	void sendMessage(String content, MediaType type) {
		// Sends nothing while counseling is null, because its SLA and doctor ids are required.
		if (counseling != null) {

			mProgressBar.setVisibility(View.VISIBLE);
			// Hides send while the request is in flight; this method does not restore it.
			mBtnSend.setVisibility(View.GONE);

			ApiClient.newInstance().replyChat(counselingId,
					counseling.getSlaId(), GravidaManager.getInstance().getGravidaId(),
					counseling.getDoctorId(), type,
					content, new MessageSendCallback(this));
		}
	}

	/**
	 * Only the counseling id is passed; the activity loads everything else itself.
	 */
	public static void start(Context context, long counselingId) {
		Intent intent = new Intent(context, MessageUI.class);
		intent.putExtra("ArgCounselingId", counselingId);
		context.startActivity(intent);
	}

	private void showMorePanel() {
		// Skipped when the grid is already visible.
		if (mGvMore.getVisibility() != View.VISIBLE) {
			KeyboardUtils.hideSoftInput(this);
			// Hides the keyboard first, then shows the panel through MessageShowMoreRunnable after
			// 50 ms.
			getHandler().postDelayed(new MessageShowMoreRunnable(this), 50);
		}
	}

}
