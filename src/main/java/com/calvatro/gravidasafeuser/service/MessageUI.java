/*
 * Runs a chat for one counseling record given by "ArgCounselingId". initData loads that record and
 * its package from LocalDatabase. initView builds the plus-panel grid and the chat list, submits
 * ChatPrepareTask and ChatLoadTask to CommonThreadPool, and sets the past-due tip. Text in the
 * input switches between the plus and send buttons, and send goes through
 * OrderManager.sendMessage. Message 10101 syncs from the create date of the newest chat shown and
 * then reloads the list. Touches above the input area, the plus button and the input field
 * coordinate the keyboard and the more panel through tasks posted 50 ms later.
 */
package com.calvatro.gravidasafeuser.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltenor.lykit.helper.KeyboardHelper;
import com.veltenor.lykit.helper.MediaPicker;
import com.veltenor.lykit.helper.PtrHelper;
import com.veltenor.lykit.helper.ResumeHelper;
import com.veltenor.lykit.util.StringUtils;
import com.veltenor.lykit.widget.CommonDialog;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.MediaType;
import com.calvatro.gravidasafeuser.common.model.ChatInfo;
import com.calvatro.gravidasafeuser.common.model.CounselingInfo;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.common.thread.CommonThreadPool;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.AccountManager;
import com.calvatro.gravidasafeuser.main.LocalDatabase;
import com.calvatro.gravidasafeuser.main.OrderManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息界面
 */
public class MessageUI extends GSActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Registered in onCreate; handleMessage returns false for any other id without calling the
     * superclass.
     */
    private static final int[] messageIds = new int[]{
            10101,
    };

    Button sendButton;
    private Button plusButton;
    EditText input;
    ProgressBar progressBar;
    private TextView passDueTip;


    /**
     * Defaults to 0 when the extra is missing.
     */
    long counselingId;
    /**
     * Null when no local row matches counselingId; sendMedia and sendText then do nothing.
     */
    CounselingInfo counseling;

    private SlaInfo sla;

    /**
     * Created in initView with null data; handleMessage reads its newest chat as the sync anchor.
     */
    ChatAdapter adapter;
    ListView messageList;
    private PtrFrameLayout refreshLayout;

    GridView moreGrid;

    /**
     * 启动消息界面
     *
     * @param context      上下文
     * @param counselingId 咨询记录id
     */
    public static void start(Context context, long counselingId) {
        Intent intent = new Intent(context, MessageUI.class);
        intent.putExtra("ArgCounselingId", counselingId);
        context.startActivity(intent);
    }

    /**
     * Runs ChatHistoryTask on the shared pool instead of the UI thread.
     */
    final void loadHistory() {
        CommonThreadPool.submit(new ChatHistoryTask(this));
    }

    /**
     * The progress bar replaces the send button while the request is in flight. The call also
     * needs the counseling's package id and doctor id, which is why it is skipped when counseling
     * is null.
     */
    private void sendMedia(final String content, final MediaType mediaType) {
        if (counseling != null) {
            progressBar.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
            OrderManager.getInstance().sendMessage(counselingId, counseling.getSlaId(), AccountManager.getInstance().getUserId(), counseling.getDoctorId(), mediaType, content, new ChatSendCallback(this));
        }
    }

    /**
     * Passes parentCreateDate and text to syncMessages. handleMessage calls it with null text, so
     * the newest known date is the only anchor sent.
     */
    private void sendText(String parentCreateDate, String text) {
        if (counseling != null) {
            OrderManager.getInstance().syncMessages(counselingId, AccountManager.getInstance().getUserId(), parentCreateDate, text, new ChatSyncCallback(this));
        }
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            counselingId = getIntent().getLongExtra("ArgCounselingId", 0);
            counseling = LocalDatabase.getInstance().queryById(counselingId, CounselingInfo.class);
            // sla stays null when no counseling row exists for the id.
            if (counseling != null) {
                sla = LocalDatabase.getInstance().queryById(counseling.getSlaId(), SlaInfo.class);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (input.hasFocus()) {
                View chatArea = (View) input.getParent();
                // 判断点击的地方是否是输入区域以外的区域
                if (ev.getY() < chatArea.getY()) {
                    KeyboardHelper.hideKeyboard(this);
                    hideMorePanel();
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initView() {
        moreGrid = (GridView) findViewById(R.id.gv_more);
        input = (EditText) findViewById(R.id.et_content);
        plusButton = (Button) findViewById(R.id.btn_plus);
        sendButton = (Button) findViewById(R.id.btn_send);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        passDueTip = (TextView) findViewById(R.id.tv_pass_due);
        moreGrid.setOnItemClickListener(this);

        // Reads one icon resource id per typed-array entry, storing 0 for an entry without one.
        // The array is recycled once read, and the capacity of 3 is only the starting size.
        TypedArray iconArray = getResources().obtainTypedArray(R.array.chat_plus_icon);
        List<Integer> iconRes = new ArrayList<>(3);
        for (int i = 0; i < iconArray.length(); i++) {
            iconRes.add(iconArray.getResourceId(i, 0));
        }
        iconArray.recycle();

        List<String> titleRes = Arrays.asList(getResources().getStringArray(R.array.chat_plus_title));
        // Titles and icons are paired by index, and onItemClick maps positions 0, 1 and 2 to take
        // photo, pick photo and call, so both resource arrays must keep that order.
        moreGrid.setAdapter(new MoreGridAdapter(this, titleRes, iconRes));

        messageList = (ListView) findViewById(android.R.id.list);
        messageList.setBackgroundColor(getResources().getColor(R.color.common_bg1));
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrFrame);
        new PtrHelper.Builder(getContext()).setPtrFrame(refreshLayout).setListView(messageList).setPullToRefresh(false).setKeepHeaderWhenRefresh(false).setHandler(new ChatRefreshHandler(this)).build();

        // Starts with no data; the list is attached to it a few steps later.
        adapter = new ChatAdapter(this, null);

        CommonThreadPool.submit(new ChatPrepareTask(this));

        messageList.setAdapter(adapter);

        plusButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        input.setOnClickListener(this);
        passDueTip.setOnClickListener(this);

        input.addTextChangedListener(this);

        // 自动刷新
        refreshLayout.d();

        //加载聊天记录
        loadChat();

        // 刷新提示
        updatePassDueTip();
    }

    /**
     * Called at startup and again after every 10101 sync, so the list is reloaded from the pool
     * each time.
     */
    private void loadChat() {
        CommonThreadPool.submit(new ChatLoadTask(this));
    }

    /**
     * Example: an expired package with an open counseling shows the repurchase text, and an active
     * package with an ended counseling shows the re-ask text.
     */
    private void updatePassDueTip() {
        // Package expiry takes priority over counseling expiry. onClick checks them in the same
        // order, so the tip text matches what a tap does. With nothing loaded the tip stays hidden.
        if (sla == null || counseling == null) {
            passDueTip.setVisibility(View.GONE);
            return;
        }
        final boolean isOrderExpire = sla.isExpire();
        final boolean isCounselingExpire = counseling.isExpire();
        if (isOrderExpire || isCounselingExpire) {
            passDueTip.setVisibility(View.VISIBLE);
            if (isOrderExpire) {
                passDueTip.setText("该套餐已过期，点击重新购买。");
            } else if (isCounselingExpire) {
                passDueTip.setText("该问题已结束，点击重新提问。");
            }
        } else {
            passDueTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_message);
        registerMessages(messageIds);
    }

    @Override
    protected boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case 10101: {
                // An empty chat list gives a null anchor date, so the sync starts with no parent
                // date.
                ChatInfo chat = adapter.getLatestChat();
                String parentCreateDate = chat == null ? null : chat.getCreateDate();
                sendText(parentCreateDate, null);

                //刷新列表
                loadChat();
                break;
            }
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // MediaPicker receives the result and hands any picked media to ChatMediaPickCallback;
        // super is not called here.
        MediaPicker.handleResult(this, requestCode, resultCode, data,
                new ChatMediaPickCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ResumeHelper.onResume(getContext());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trims the text first, so input that holds only spaces keeps the plus button showing and
        // the send button hidden.
        String content = input.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {// 文字为空
            plusButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        } else {// 文字不为空
            plusButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // Sends the trimmed text as MediaType.TEXT. The input is not cleared here, and
                // nothing is sent when counseling is null.
                String text = input.getText().toString().trim();
                String content = text.trim();
                sendMedia(content, MediaType.TEXT);
                break;
            case R.id.et_content:
                hideMorePanel();
                break;
            case R.id.btn_plus:
                showMorePanel();
                break;
            case R.id.tv_pass_due: {
                // Uses the same priority as updatePassDueTip, and each branch closes this screen
                // after starting the next one.
                if (sla.isExpire()) {
                    // 套餐已过期，跳转重新购买
                    MavinDetailUI.start(getContext(), sla.getId(), true);
                    finish();
                } else if (counseling.isExpire()) {
                    // 本次咨询服务已过期，重新提问
                    QuizUI.start(getContext(), sla.getId(), sla.getDoctorId());
                    finish();
                }
                break;
            }
        }
    }

    /**
     * Hides the keyboard first and shows the panel through ShowMorePanelTask 50 ms later. Nothing
     * is posted when the grid is already visible.
     */
    private void showMorePanel() {
        if (moreGrid.getVisibility() != View.VISIBLE) {
            // 打开更多面板
            KeyboardHelper.hideKeyboard(this);

            getHandler().postDelayed(new ShowMorePanelTask(this), 50);
        }
    }

    /**
     * Hides area_input and the grid at once, then posts HideMorePanelTask 50 ms later. It runs
     * unless the grid is already GONE, so an INVISIBLE grid still triggers it.
     */
    private void hideMorePanel() {
        if (moreGrid.getVisibility() != View.GONE) {
            findViewById(R.id.area_input).setVisibility(View.GONE);
            moreGrid.setVisibility(View.GONE);

            getHandler().postDelayed(new HideMorePanelTask(this), 50);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any position other than 0 to 2 is ignored.
        switch (position) {
            case 0:
                MediaPicker.takePhoto(MessageUI.this);
                break;
            case 1:
                MediaPicker.pickPhoto(MessageUI.this);
                break;
            case 2:
                // The call is confirmed through a dialog; cancel does nothing, and the positive
                // button is handled by ChatCallClickListener.
                new CommonDialog.Builder(getContext())
                        .setTitle(R.string.common_tip)
                        .setMessage(R.string.common_call)
                        .setNegativeButton(R.string.common_cancel, null)
                        .setPositiveButton(R.string.common_ok, new ChatCallClickListener(this))
                        .show();
                break;
        }
    }
}
