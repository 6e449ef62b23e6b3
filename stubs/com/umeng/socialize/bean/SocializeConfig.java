// Stand-in for Umeng social SocializeConfig: the platforms shown in the share menu and their order.
package com.umeng.socialize.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig {
	private final List<SHARE_MEDIA> platforms = new ArrayList<>();
	private final List<SHARE_MEDIA> order = new ArrayList<>();

	public synchronized void setPlatforms(SHARE_MEDIA... medias) {
		platforms.clear();
		platforms.addAll(Arrays.asList(medias));
	}

	public synchronized void setPlatformOrder(SHARE_MEDIA... medias) {
		order.clear();
		order.addAll(Arrays.asList(medias));
	}
}
