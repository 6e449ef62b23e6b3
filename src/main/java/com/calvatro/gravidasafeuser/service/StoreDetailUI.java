/*
 * Shows the detail screen for one store service and lets the user place an order for it. A caller
 * opens it through start, which stores the service id and a buy flag as intent extras; initData
 * reads them back. initView binds the views, configures the WebView, then calls loadDetail, which
 * sets buy-area visibility from canBuy and submits a LoadDetailTask to CommonThreadPool. When
 * message 10401 arrives, handleMessage schedules a ShowDetailRunnable. Tapping the buy area shows
 * a waiting dialog and asks OrderManager to create a STORE order, with the result sent to an
 * OrderCallback.
 */
package com.calvatro.gravidasafeuser.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.OrderType;
import com.calvatro.gravidasafeuser.common.model.StoreServiceInfo;
import com.calvatro.gravidasafeuser.common.thread.CommonThreadPool;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.AccountManager;
import com.calvatro.gravidasafeuser.main.OrderManager;

public class StoreDetailUI extends GSActivity implements View.OnClickListener {

    /**
     * Registered in onCreate; 10401 is the only id this class handles itself.
     */
    private static final int[] messageIds = {10401,};
    ImageView avatarView;
    TextView nameView;
    TextView summaryView;
    TextView moneyView;
    WebView webView;
    long storeServiceId;
    StoreServiceInfo storeServiceInfo;
    private boolean canBuy;

    /**
     * The extra keys here must match the ones initData reads, or the screen falls back to id 0 and
     * no buy area.
     */
    public static void start(Context context, long id, boolean canBuy) {
        Intent intent = new Intent(context, StoreDetailUI.class);
        intent.putExtra("ArgStoreServiceId", id);
        intent.putExtra("ArgCanBuy", canBuy);
        context.startActivity(intent);
    }

    @Override
    protected boolean handleMessage(Message msg) {
        boolean handled = false;
        switch (msg.what) {
            case 10401:
                // Runs ShowDetailRunnable 500 ms later on the activity handler rather than at
                // once.
                getHandler().postDelayed(new ShowDetailRunnable(this), 500);
                handled = true;
                break;
        }
        // Any id other than 10401 goes to GSActivity's handler.
        if (!handled) {
            handled = super.handleMessage(msg);
        }
        return handled;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // A missing extra gives id 0 and canBuy false; a null intent leaves both fields at
            // those same defaults.
            storeServiceId = getIntent().getLongExtra("ArgStoreServiceId", 0);
            canBuy = getIntent().getBooleanExtra("ArgCanBuy", false);
        }
    }

    @Override
    protected void initView() {
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        nameView = (TextView) findViewById(R.id.tv_name);
        summaryView = (TextView) findViewById(R.id.tv_summary);
        moneyView = (TextView) findViewById(R.id.tv_money);
        webView = (WebView) findViewById(R.id.webview);
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setAppCacheEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setSupportMultipleWindows(true);
        ws.setNeedInitialFocus(true);
        ws.setSupportZoom(false);

        findViewById(R.id.area_buy).setOnClickListener(this);

        // loadDetail reads canBuy, so initData must already have run.
        loadDetail();
    }

    private void loadDetail() {
        if (canBuy) {
            findViewById(R.id.area_buy).setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden buy area takes no layout space.
            findViewById(R.id.area_buy).setVisibility(View.GONE);
        }
        CommonThreadPool.submit(new LoadDetailTask(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_buy:
                // Order creation is asynchronous; OrderCallback receives the result.
                showWaitingDialog();
                OrderManager.getInstance().createOrder(AccountManager.getInstance().getUserId(), storeServiceId, OrderType.STORE, new OrderCallback(this));
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_store_detail);
        // Without this registration, message 10401 would not reach handleMessage.
        registerMessages(messageIds);
    }
}
