// Stand-in for Umeng social UMSocialService: keeps the share content and media set on it; openShare shows
// nothing external and records the activity that asked, so a share can be inspected.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMediaObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();
	private final Map<Class<?>, UMediaObject> media = new LinkedHashMap<>();
	private String shareContent;
	private String appWebSite;
	private Activity lastShareActivity;

	UMSocialService() {}

	public SocializeConfig getConfig() { return config; }

	public synchronized void setShareContent(String content) { shareContent = content; }

	/** One media object per kind (image, or the content for one platform); a later one replaces it. */
	public synchronized void setShareMedia(UMediaObject mediaObject) { media.put(mediaObject.getClass(), mediaObject); }

	public synchronized void setAppWebSite(String url) { appWebSite = url; }

	/**
	 * Shows no share panel, unlike Umeng's; it only records the activity.
	 */
	public synchronized void openShare(Activity activity, boolean forceLogin) { lastShareActivity = activity; }

	public synchronized String getAppWebSite() { return appWebSite; }

	public synchronized Activity getLastShareActivity() { return lastShareActivity; }
}
