/*
 * Sets up the Umeng SDKs. It holds the one social service used for sharing, and configureSocialSdk
 * registers WeChat friends, WeChat Moments, QQ and QZone handlers from the supplied credentials.
 * It also fixes which platforms the share menu shows first and in what order. configureSocialSdk
 * reads the ShareAppInfo fields directly, so any setter left uncalled passes null to the handlers.
 * The push, analytics and update methods are independent of sharing and of each other.
 */
package com.veltenor.sdk.share;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.update.UmengUpdateAgent;

public class ShareSdkSetup {

	/**
	 * Created when the class loads. ShareHelper reads this same instance, so configuration done
	 * here applies to every later share.
	 */
	public static final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

	/**
	 * Holder for platform credentials with setters only. The enclosing class reads its private
	 * fields directly.
	 */
	public static class ShareAppInfo {
		private String wxAppId;
		private String wxAppSecret;

		private String qqAppId;
		private String qqAppKey;

		public void setQqAppId(String qqAppId) {
			this.qqAppId = qqAppId;
		}
		public void setQqAppKey(String qqAppKey) {
			this.qqAppKey = qqAppKey;
		}
		public void setWxAppId(String wxAppId) {
			this.wxAppId = wxAppId;
		}
		public void setWxAppSecret(String wxAppSecret) {
			this.wxAppSecret = wxAppSecret;
		}
	}

	public static void configureSocialSdk(Activity activity, ShareAppInfo shareAppInfo) {

		// 添加微信好友平台
		UMWXHandler wxHandler = new UMWXHandler(activity,
				shareAppInfo.wxAppId,
				shareAppInfo.wxAppSecret);
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(activity,
				shareAppInfo.wxAppId,
				shareAppInfo.wxAppSecret);
		// Uses the same credentials as the friends handler. setToCircle(true) makes this second
		// handler target Moments.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		// 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity,
				shareAppInfo.qqAppId, shareAppInfo.qqAppKey);
		qqSsoHandler.addToSocialSDK();

		// 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity,
				shareAppInfo.qqAppId, shareAppInfo.qqAppKey);
		qZoneSsoHandler.addToSocialSDK();

		// 设置以下几个分享渠道为第一批展示的渠道
		socialService.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
				SHARE_MEDIA.SINA);

		// 设置以下几个分享渠道为分享菜单的排列渠道
		socialService.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
				SHARE_MEDIA.SINA);
	}

	public static void enablePush(Context context) {
		final PushAgent mPushAgent = PushAgent.getInstance(context);
		mPushAgent.enable();
	}

	/**
	 * 初始化友盟设置
	 */
	public static void initAnalytics(Context context, boolean debug) {
		MobclickAgent.setDebugMode(debug);
		MobclickAgent.updateOnlineConfig(context);
		// Encryption is turned on only when not in debug mode.
		AnalyticsConfig.enableEncrypt(!debug);
	}

	public static void checkUpdate(Context context, boolean wifiOnly) {
		// The Wi-Fi-only flag is set before update runs, so the check uses it.
		UmengUpdateAgent.setUpdateOnlyWifi(wifiOnly);
		UmengUpdateAgent.update(context);
	}

}
