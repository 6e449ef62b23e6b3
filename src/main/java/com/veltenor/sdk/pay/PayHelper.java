/*
 * Starts payments through the Alipay and WeChat SDKs. pay2 runs an Alipay order string and wraps
 * the raw reply in a PayResult. payWeixin registers the request's app id and then sends the
 * prepared WeChat pay request.
 */
package com.veltenor.sdk.pay;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import cn.trinea.android.common.util.StringUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayHelper {

	private static final String TAG = PayHelper.class.getSimpleName();

	public static PayResult pay2(Activity activity, String payInfo) {
		if (activity == null || StringUtils.isEmpty(payInfo)) {
			// Empty input is only logged, and the payment call below still runs.
			Log.d(TAG, "activity or payInfo is empty");
		}
		String result = new PayTask(activity).pay(payInfo);
		Log.d(TAG, result);
		return new PayResult(result);
	}

	public static boolean payWeixin(Activity activity, PayReq req) {
		IWXAPI api = WXAPIFactory.createWXAPI(activity, null);

		// 将该app注册到微信
		api.registerApp(req.appId);
		return api.sendReq(req);
	}
}
