// Stand-in for the old WeChat SDK WXAPIFactory: there is no WeChat here, so a PayReq is answered "cancelled"
// (type 5, errCode -2): sendReq starts <package>.wxapi.WXPayEntryActivity with that answer, as WeChat would,
// and handleIntent hands it to the handler. Tests only: WXAPIFactory.setNextErrCode(int) sets the next answer.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
	private static final String TYPE = "_wxapi_command_type", CODE = "_wxapi_baseresp_errcode", STR = "_wxapi_baseresp_errstr";
	private static Integer nextErrCode;

	/** For tests only: the errCode (0 paid, -1 error, -2 cancelled) the next PayReq is answered with. */
	public static synchronized void setNextErrCode(int errCode) { nextErrCode = errCode; }

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			// Checks only the context; the WeChat SDK registers the app id with WeChat.
			@Override
			public boolean registerApp(String id) { return context != null; }

			@Override
			public boolean sendReq(BaseReq req) {
				// Other requests are refused here; the WeChat SDK passes them to WeChat.
				if (!(req instanceof PayReq)) return false;
				int errCode;
				synchronized (WXAPIFactory.class) {
					errCode = nextErrCode != null ? nextErrCode : -2;
					nextErrCode = null;
				}
				Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						.putExtra(TYPE, 5).putExtra(CODE, errCode).putExtra(STR, errCode == 0 ? "" : "cancelled");
				context.startActivity(intent);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(TYPE)) return false;
				handler.onResp(new BaseResp(intent.getIntExtra(TYPE, 0), intent.getIntExtra(CODE, -1), intent.getStringExtra(STR)));
				return true;
			}
		};
	}
}
