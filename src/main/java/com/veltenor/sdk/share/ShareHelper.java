/*
 * Loads the shared social service with one generic share payload and opens the share panel. It
 * then registers separate payloads for WeChat friends, WeChat Moments, Sina Weibo, QQ and QZone,
 * each with the same title, text, optional image and target URL. shareWithImageUrl first turns an
 * image URL into a UMImage. All state goes into ShareSdkSetup.socialService, where
 * configureSocialSdk registers the platform handlers.
 */
package com.veltenor.sdk.share;

import android.app.Activity;

import cn.trinea.android.common.util.StringUtils;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareHelper {

	public static void share(Activity activity, String title, String content, UMImage image, String url) {
		// 限制标题和内容的长度
		if (!StringUtils.isEmpty(title) && title.length() > 512) {
			// The title is cut to its first 512 characters and the content to 1024. Null or empty
			// values pass through unchanged.
			title = title.substring(0, 512);
		}
		if (!StringUtils.isEmpty(content) && content.length() > 1024) {
			content = content.substring(0, 1024);
		}


		// This is the single static instance created in ShareSdkSetup, shared by every call.
		UMSocialService socialService = ShareSdkSetup.socialService;

		// 设置分享内容
		socialService.setShareContent(content);

		// 设置分享图片
		if (image != null) {
			socialService.setShareMedia(image);
		}

		// 设置分享的应用网址
		socialService.setAppWebSite(url);

		socialService.openShare(activity, false);

    /*
     * 根据不同的平台设置不同的分享内容
     */

		// 设置微信好友分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setTitle(title);
		weixinContent.setShareContent(content);
		// 设置分享图片
		if (image != null) {
			weixinContent.setShareImage(image);
		}
		weixinContent.setTargetUrl(url);
		// Each platform payload is a separate object, registered on the same service through
		// setShareMedia.
		socialService.setShareMedia(weixinContent);

		// 设置微信朋友圈分享内容
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setTitle(title);
		circleMedia.setShareContent(content);
		// 设置分享图片
		if (image != null) {
			circleMedia.setShareImage(image);
		}
		circleMedia.setTargetUrl(url);
		socialService.setShareMedia(circleMedia);

		// 设置新浪微博分享内容, 添加分享图
		SinaShareContent sinaShareContent = new SinaShareContent();
		sinaShareContent.setTitle(title);
		// Weibo gets the title followed by the URL as its text, in place of content.
		sinaShareContent.setShareContent(title + " " + url);
		if (image != null) {
			sinaShareContent.setShareImage(image);
		}
		sinaShareContent.setTargetUrl(url);
		sinaShareContent.setAppWebSite(url);
		socialService.setShareMedia(sinaShareContent);

		// 设置QQ分享内容
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setTitle(title);
		qqShareContent.setShareContent(content);

		// 设置分享图片
		if (image != null) {
			qqShareContent.setShareImage(image);
		}
		qqShareContent.setTargetUrl(url);
		socialService.setShareMedia(qqShareContent);

		// 设置QQ空间分享内容
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setTitle(title);
		qzone.setShareContent(content);

		// 添加图片
		if (image != null) {
			qzone.setShareImage(image);
		}
		qzone.setTargetUrl(url);
		socialService.setShareMedia(qzone);
	}

	public static void shareWithImageUrl(Activity activity, String title, String content, String imageUrl, String url) {
		// A null or empty imageUrl gives no image, so every payload skips setShareImage.
		UMImage image = (!StringUtils.isEmpty(imageUrl)) ? new UMImage(activity, imageUrl) : null;
		share(activity, title, content, image, url);
	}
}
