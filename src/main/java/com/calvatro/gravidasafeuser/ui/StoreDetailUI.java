/*
 * Shows the details of one store service chosen by an id in the launch intent, and lets the user
 * order it when the launch allowed buying. loadDetail, run from onInitView, needs onInitData to
 * have read the id and the buy flag first. It sets the buy area's visibility and starts
 * StoreInfoTask, whose result fills the header, the price and a web page built from the
 * default.html asset. A tap on the buy area shows a waiting dialog and submits an order. Message
 * 10401 schedules StoreDetailFinisher half a second later.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.veltenor.lykit.task.QueryByIdTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.common.util.UriUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.OrderType;
import com.calvatro.gravidasafeuser.common.helper.MoneyHelper;
import com.calvatro.gravidasafeuser.common.model.StoreServiceInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StoreDetailUI extends GSActivity implements View.OnClickListener {

    private final static int[] messageIds = new int[]{10401};

    @Bind(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;

    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.tv_summary)
    TextView mTvSummary;

    @Bind(R.id.tv_money)
    TextView mTvMoney;

    @Bind(R.id.area_buy)
    View mAreaBuy;

    @Bind(R.id.webview)
    WebView mWebView;

    /**
     * Read from the ArgCanBuy extra; it only decides whether the buy area is shown.
     */
    private boolean canBuy;

    /**
     * Read from the ArgStoreServiceId extra; it is both the id the task queries and the id the
     * order is placed for.
     */
    long storeServiceId;

    /**
     * Being static, the task holds no implicit reference to the activity; it reaches the activity
     * through ownerRef.
     */
    private static class StoreInfoTask extends QueryByIdTask {

        public StoreInfoTask(StoreDetailUI ui, Class<? extends StoreServiceInfo> clazz) {
            super(ui, clazz);
        }

        protected void showInfo(StoreServiceInfo info) {
            // Skips every update when the query returned null or the activity is gone.
            if (info != null) {
                StoreDetailUI ui = (StoreDetailUI) ownerRef.get();
                if (ui != null) {
                    ui.setTitle(info.getTitle());
                    ui.mIvAvatar.setImageURI(UriUtil.parseUriOrNull(info.getImgUrl()));
                    ui.mTvName.setText(info.getTitle());
                    // Each label is its string resource, then a full-width colon, then the value;
                    // the money is formatted by MoneyHelper.parseMoney first.
                    ui.mTvSummary.setText(ui.getString(R.string.common_summary) + "：" + info.getSummary());
                    ui.mTvMoney.setText(ui.getString(R.string.service_price) + "：" + MoneyHelper.parseMoney(ui, info.getMoney()));
                    // try-with-resources closes the asset stream whether reading succeeds or
                    // fails.
                    try (InputStream asset = ui.getAssets().open("default.html")) {
                        byte[] buffer = new byte[4096];
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // Copies at most 4096 bytes per read until read returns -1; a 10000-byte
                        // file can take reads of 4096, 4096 and 1808 bytes.
                        for (int length; (length = asset.read(buffer)) != -1; ) {
                            out.write(buffer, 0, length);
                        }
                        // Decodes only after the whole file is copied, so a multi-byte character
                        // split across two chunks stays intact.
                        String content = out.toString("UTF-8");
                        // The asset's "%content%" placeholder is replaced with the service
                        // description, or with nothing when it has none, before loading.
                        content = content.replace("%content%", info.getDescription() == null ? "" : info.getDescription());
                        // Loaded as UTF-8 text, so the Chinese description and any % or # in it
                        // show as written.
                        ui.mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    } catch (IOException e) {
                        // By this point the text fields are already filled; only the web view is
                        // left without the page, and the error is logged.
                        Logger.e(e.getLocalizedMessage());
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            showInfo((StoreServiceInfo) result);
        }
    }

    private void loadDetail() {
        // Buy area visibility follows the ArgCanBuy flag; GONE also frees its space in the layout.
        if (canBuy) {
            mAreaBuy.setVisibility(View.VISIBLE);
        } else {
            mAreaBuy.setVisibility(View.GONE);
        }
        // Hands the id to the task; it is 0 when the intent carried none.
        new StoreInfoTask(this, StoreServiceInfo.class).execute(storeServiceId);
    }

    @OnClick(R.id.area_buy)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.area_buy:
                // The dialog is shown before the request, and StoreOrderCallback is given this
                // activity.
                showWaitingDialog();
                // The order is placed for the current gravida with type STORE, using the id from
                // the launch intent, as MavinDetailUI orders a package.
                ApiClient.getInstance().submitOrder(GravidaManager.getInstance().getGravidaId(), storeServiceId, OrderType.STORE, new StoreOrderCallback(this));
                break;
        }
    }

    /**
     * The extra keys here must match the ones onInitData reads, or the id and flag fall back to 0
     * and false.
     */
    public static void start(Context context, long id, boolean canBuy) {
        Intent intent = new Intent(context, StoreDetailUI.class);
        intent.putExtra("ArgStoreServiceId", id);
        intent.putExtra("ArgCanBuy", canBuy);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_store_detail);
        registerMessages(messageIds);
    }

    @Override
    protected boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10401:
                // Consumes 10401 by running StoreDetailFinisher on this activity's handler 500 ms
                // later; other messages go to the superclass.
                getHandler().postDelayed(new StoreDetailFinisher(this), 500);
                return true;
        }
        return super.handleMessage(msg);
    }

    @Override
    protected void onInitData(Intent intent) {
        super.onInitData(intent);
        // With a null intent the id stays 0 and buying stays off, the same as when the extras are
        // missing.
        if (intent != null) {
            storeServiceId = intent.getLongExtra("ArgStoreServiceId", 0);
            canBuy = intent.getBooleanExtra("ArgCanBuy", false);
        }
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        loadDetail();
    }
}
