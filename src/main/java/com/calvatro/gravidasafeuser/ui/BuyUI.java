/*
 * Runs the payment for an order: it loads the item being bought, then sends the payment through
 * Alipay or WeChat according to the checked radio button. start() packs the buy id, order id and
 * OrderType into the intent, and onInitData reads them back. onInitView then uses buyType and
 * buyId to start the matching load task. Payment requests carry orderId and the current gravida id
 * and report through callback objects. Message 10401, registered in onCreate, ends the flow by
 * posting BuyFinishRunnable half a second later.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.OrderType;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.common.model.StoreServiceInfo;
import com.calvatro.gravidasafeuser.common.model.WxPayInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.tencent.mm.sdk.modelpay.PayReq;

public class BuyUI extends GSActivity {

    /**
     * Passed to registerMessages in onCreate; handleMessage reacts to the single id here and hands
     * any other id to the superclass.
     */
    private static final int[] messageIds = {10401};
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;

    /**
     * buyType, buyId and orderId are filled in onInitData from the intent extras; when the long
     * extras are absent, buyId and orderId default to 0.
     */
    private OrderType buyType;
    private long buyId;
    private long orderId;

    /**
     * Chooses the loader by buyType: SLA loads SlaInfo and STORE loads StoreServiceInfo, both
     * keyed by buyId, and any other type loads nothing.
     */
    private void loadBuyInfo() {
        switch (buyType) {
            case SLA:
                loadSlaInfo();
                break;
            case STORE:
                loadStoreService();
                break;
        }
    }

    @OnClick(R.id.area_buy)
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.area_buy:
                // Any checked id other than rb_alipay, including -1 when no button is checked,
                // falls through to WeChat.
                int button = mRadioGroup.getCheckedRadioButtonId();
                if (button == R.id.rb_alipay) {
                    payByAlipay();
                } else {
                    payByWeChat();
                }
                break;
        }
    }

    public static void start(Context c, long id, long out, OrderType type) {
        Intent intent = new Intent(c, BuyUI.class);
        intent.putExtra("ArgBuyId", id);
        intent.putExtra("ArgOrderId", out);
        intent.putExtra("ArgBuyType", type);
        c.startActivity(intent);
    }

    /**
     * Copies WxPayInfo into the WeChat SDK's PayReq one field at a time; the extend value goes
     * into packageValue.
     */
    static PayReq toPayReq(WxPayInfo info) {
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getExtend();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
        return req;

    }

    private void loadStoreService() {
        BuyServiceTask task = new BuyServiceTask(this, this, StoreServiceInfo.class);
        task.execute(Long.valueOf(buyId));
    }

    private void loadSlaInfo() {
        BuyUiSlaCallback callback = new BuyUiSlaCallback(this, this, SlaInfo.class);
        callback.execute(Long.valueOf(buyId));
    }

    private void payByWeChat() {
        // Both pay methods show the waiting dialog first and charge orderId for the current
        // gravida id.
        showWaitingDialog();
        ApiClient.newInstance().payWxpay(GravidaManager.getInstance().getGravidaId(), orderId,
                new WxPayCallback(this));
    }

    private void payByAlipay() {
        showWaitingDialog();
        ApiClient.newInstance().payAlipay(GravidaManager.getInstance().getGravidaId(), orderId,
                new PayStringCallback(this));
    }

    @Override
    protected boolean handleMessage(Message msg) {
        boolean handle = true;
        switch (msg.what) {
            case 10401:
                // The message is reported as consumed, and BuyFinishRunnable is posted on the
                // activity's handler to run 500 ms later.
                getHandler().postDelayed(new BuyFinishRunnable(this), 500);
                break;
            default:
                handle = super.handleMessage(msg);
                break;
        }
        return handle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_buy);
        registerMessages(messageIds);
    }

    @Override
    protected void onInitData(Intent intent) {
        super.onInitData(intent);
        if (intent != null) {
            buyId = intent.getLongExtra("ArgBuyId", 0);
            orderId = intent.getLongExtra("ArgOrderId", 0);
            buyType = (OrderType) intent.getSerializableExtra("ArgBuyType");
        }

    }

    @Override
    protected void onInitView(View localView) {
        super.onInitView(localView);
        loadBuyInfo();
    }



}
