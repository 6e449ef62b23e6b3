/*
 * Lists the counseling records of one package, given by "ArgSlaId", in a refreshable list.
 * initData loads the package from LocalDatabase, and getAdapter builds a QuestionAdapter once,
 * telling it whether the package has expired. onRefresh asks OrderManager.fetchCounselings for the
 * records, with QuestionListCallback receiving them. Tapping a row opens MessageUI for that
 * record. The quiz action opens QuizUI, or for an expired package first offers a repurchase
 * dialog. Message 10301 calls the refresh frame and 10201 redraws the list.
 */
package com.calvatro.gravidasafeuser.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import com.veltenor.lykit.adapter.BaseListAdapter;
import com.veltenor.lykit.widget.CommonDialog;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.CounselingInfo;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.common.ui.GSListActivity;
import com.calvatro.gravidasafeuser.main.AccountManager;
import com.calvatro.gravidasafeuser.main.LocalDatabase;
import com.calvatro.gravidasafeuser.main.OrderManager;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 问题记录界面
 */
public class QuestionUI extends GSListActivity {
    /**
     * Both ids are registered in onCreate; other ids go to the superclass.
     */
    private static final int[] messageIds = new int[]{
            10301,
            10201
    };

    QuestionAdapter adapter;

    private SlaInfo sla;
    /**
     * Defaults to 0 when the extra is missing.
     */
    long slaId;

    /**
     * 启动
     *
     * @param context 上下文
     * @param slaId   服务id
     */
    public static void start(Context context, long slaId) {
        Intent intent = new Intent(context, QuestionUI.class);
        intent.putExtra("ArgSlaId", slaId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            slaId = getIntent().getLongExtra("ArgSlaId", 0);
            sla = LocalDatabase.getInstance().queryById(slaId, SlaInfo.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerMessages(messageIds);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_question, menu);
        return true;
    }

    private void askQuestion() {
        // An expired package gets a dialog whose buy button is handled by
        // QuestionBuyClickListener; otherwise QuizUI opens at once with the package's doctor.
        if (sla.isExpire()) {
            new CommonDialog.Builder(getContext())
                    .setTitle(R.string.common_tip)
                    .setMessage(R.string.service_past_due_tip)
                    .setNegativeButton(R.string.common_cancel, null)
                    .setPositiveButton(R.string.common_buy, new QuestionBuyClickListener(this))
                    .show();
        } else {
            QuizUI.start(getContext(), slaId, sla.getDoctorId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_quiz:
                // 提问
                askQuestion();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    protected QuestionAdapter getQuestionAdapter() {
        if (adapter == null) {
            // The expiry flag is passed once as a boolean at creation, so the adapter keeps that
            // value even if the package later expires.
            adapter = new QuestionAdapter(getContext(), null, sla.isExpire());
        }
        return adapter;
    }

    @Override
    protected BaseListAdapter getAdapter() {
        return getQuestionAdapter();
    }

    @Override
    public void onItemClick(int section, int position) {
        // Looks the row up by position alone, ignoring section, and does nothing for a null item.
        CounselingInfo counseling = adapter.getItem(position);
        if (counseling != null) {
            // 跳转消息界面
            MessageUI.start(getContext(), counseling.getId());
        }
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // The waiting dialog is shown only when frame.e() returns true; the fetch runs in both
        // cases.
        if (frame.e()) {
            showWaitingDialog();
        }
        OrderManager.getInstance().fetchCounselings(AccountManager.getInstance().getUserId(), slaId, new QuestionListCallback(this));
    }

    @Override
    protected boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case 10301:
                if (getPtrFrame() != null) {
                    getPtrFrame().d();
                }
                break;
            case 10201:
                // Redraws the rows from the adapter's current data without fetching anything.
                adapter.notifyDataSetChanged();
                break;
            default:
                handled = super.handleMessage(msg);
                break;
        }
        return handled;
    }
}
