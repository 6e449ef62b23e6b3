/*
 * Shows one service package, identified by "ArgSlaId", with the expert's avatar, name, specialty
 * and price above a PinnedHeaderListView, and shows a buy area only when "ArgCanBuy" is true.
 * initView builds the list with SlaDetailAdapter and a PtrHelper-managed frame, then
 * refreshBuyArea sets the buy area's visibility and submits MavinDetailLoadTask to
 * CommonThreadPool. Tapping the buy area shows a waiting dialog and asks OrderManager to create an
 * SLA order for the current user, with MavinDetailOrderCallback receiving the result. Message
 * 10401 schedules MavinDetailRefreshTask 500 ms later.
 */
package com.calvatro.gravidasafeuser.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltenor.lykit.helper.PtrHelper;
import com.veltenor.lykit.util.DisplayUtils;
import com.veltenor.lykit.widget.PinnedHeaderListView;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.OrderType;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.common.thread.CommonThreadPool;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.AccountManager;
import com.calvatro.gravidasafeuser.main.OrderManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 专家详情界面
 */
public class MavinDetailUI extends GSActivity implements View.OnClickListener {
    /**
     * Registered in onCreate; only this id is handled here, and the rest go to the superclass.
     */
    private static final int[] messageIds = new int[]{
            10401
    };
    /**
     * Defaults to 0 when the intent has no "ArgSlaId" extra.
     */
    long slaId;
    /**
     * Defaults to false, which leaves the buy area hidden.
     */
    boolean canBuy;

    ImageView avatar;
    TextView name;
    TextView specialty;
    TextView money;
    SlaInfo sla;

    PtrFrameLayout refreshLayout;

    SlaDetailAdapter adapter;

    private PinnedHeaderListView listView;

    @Override
    protected void initData() {
        if (getIntent() != null) {
            slaId = getIntent().getLongExtra("ArgSlaId", 0);
            canBuy = getIntent().getBooleanExtra("ArgCanBuy", false);
        }
    }

    @Override
    protected void initView() {
        avatar = (ImageView) findViewById(R.id.iv_avatar);
        name = (TextView) findViewById(R.id.tv_name);
        specialty = (TextView) findViewById(R.id.tv_specialty);
        money = (TextView) findViewById(R.id.tv_money);

        listView = (PinnedHeaderListView) findViewById(android.R.id.list);
        // Adds 10 dp of bottom padding, converted to pixels for the device's density.
        listView.setPadding(0, 0, 0, (int) DisplayUtils.dpToPx(getContext(), 10f));
        adapter = new SlaDetailAdapter(this);
        listView.setAdapter(adapter);
        listView.setBackgroundColor(getResources().getColor(R.color.common_bg1));

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrFrame);
        // The builder connects MavinDetailRefreshHandler to this frame and list; the built helper
        // is not kept in a field.
        new PtrHelper.Builder(getContext()).setPtrFrame(refreshLayout).setListView(listView).setPullToRefresh(false).setKeepHeaderWhenRefresh(false).setHandler(new MavinDetailRefreshHandler(this)).build();

        findViewById(R.id.area_buy).setOnClickListener(this);
        // Runs last so that the views and the adapter exist before the load task is submitted.
        refreshBuyArea();
    }

    /**
     * Sets the buy area's visibility and also submits the data load each time it runs.
     */
    private void refreshBuyArea() {
        if (canBuy) {
            findViewById(R.id.area_buy).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.area_buy).setVisibility(View.GONE);
        }

        // 加载数据
        CommonThreadPool.submit(new MavinDetailLoadTask(this));
    }


    /**
     * 启动专家详情界面
     *
     * @param context 上下文
     * @param slaId   套餐id
     * @param canBuy  是否可购买
     */
    public static void start(Context context, long slaId, boolean canBuy) {
        // The extra keys must match the ones initData reads, or the screen falls back to slaId 0
        // and no buy area.
        Intent intent = new Intent(context, MavinDetailUI.class);
        intent.putExtra("ArgSlaId", slaId);
        intent.putExtra("ArgCanBuy", canBuy);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_mavin_detail);
        registerMessages(messageIds);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_buy:
                // 购买
                showWaitingDialog();
                // The waiting dialog goes up before the asynchronous order request; the outcome
                // arrives in MavinDetailOrderCallback, built with this activity.
                OrderManager.getInstance().createOrder(AccountManager.getInstance().getUserId(), slaId, OrderType.SLA, new MavinDetailOrderCallback(this));
                break;
        }
    }

    @Override
    protected boolean handleMessage(Message msg) {
        // handled starts as true, so only the default branch can report false, through the
        // superclass.
        boolean handled = true;
        switch (msg.what) {
            case 10401:
                getHandler().postDelayed(new MavinDetailRefreshTask(this), 500);
                break;
            default:
                handled = super.handleMessage(msg);
        }
        return handled;
    }
}
