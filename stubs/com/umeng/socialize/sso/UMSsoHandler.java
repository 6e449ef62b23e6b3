// Stand-in for Umeng social UMSsoHandler: a platform handler; addToSocialSDK registers it for its platform.
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public abstract class UMSsoHandler {
	private static final Map<SHARE_MEDIA, UMSsoHandler> added = new EnumMap<>(SHARE_MEDIA.class);
	protected final String appId;
	protected final String appKey;

	protected UMSsoHandler(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	protected abstract SHARE_MEDIA getPlatform();

	public void addToSocialSDK() {
		synchronized (added) {
			added.put(getPlatform(), this);
		}
	}
}
