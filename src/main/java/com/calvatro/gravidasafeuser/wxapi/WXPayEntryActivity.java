/*
 * Receives WeChat payment results: onCreate builds an IWXAPI and hands it the launching intent,
 * later intents go through onNewIntent, and the SDK calls onResp with each response. For payment
 * responses it toasts the outcome, signals success through MessageDispatcher and finishes.
 */
package com.calvatro.gravidasafeuser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.trinea.android.common.util.ToastUtils;

import com.veltenor.lykit.app.MessageDispatcher;
import com.orhanobut.logger.Logger;
import com.calvatro.gravidasafeuser.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付的回调接口
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onNewIntent, which reuses this api field.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Keeps getIntent() pointing at the newest intent delivered to this existing activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Logger.t("MicroMsg.SDKSample.WXPayEntryActivity").d("onPayFinish, errCode = " + resp.errCode);
		
		// 5: 微信支付的回调类型
		if (resp.getType() == 5) {
			// Stays empty for error codes other than 0, -1 and -2.
			String result = "";
			switch (resp.errCode) {
        	case 0:
        		result = getString(R.string.common_pay_success);
        		// 通知支付成功
        		MessageDispatcher.sendEmptyMessage(10401);
        		break;
        	case -1:
        		// Builds the message from the SDK's error string plus the numeric code.
        		result = String.format("微信支付结果：%s", resp.errStr + ";code=" + String.valueOf(resp.errCode));
        		break;
        	case -2:
        		result = getString(R.string.common_pay_cancel);
        		break;
        	}
			ToastUtils.show(this, result);
			// Only payment responses close the activity; other response types leave it open.
			this.finish();
		}
	}
}
