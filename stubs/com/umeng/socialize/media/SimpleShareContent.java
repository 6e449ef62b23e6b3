// Stand-in for Umeng social SimpleShareContent: the per-platform share content (title, text, image, link).
package com.umeng.socialize.media;

public abstract class SimpleShareContent implements UMediaObject {
	private String title;
	private String shareContent;
	private UMImage shareImage;
	private String targetUrl;

	public void setTitle(String title) { this.title = title; }

	public void setShareContent(String content) { shareContent = content; }

	public void setShareImage(UMImage image) { shareImage = image; }

	public void setTargetUrl(String url) { targetUrl = url; }
}
