// Stand-in for Umeng social SinaShareContent: the share content for Sina Weibo, with the app web site.
package com.umeng.socialize.media;

public class SinaShareContent extends SimpleShareContent {
	private String appWebSite;

	public void setAppWebSite(String url) { appWebSite = url; }
}
