// Stand-in for Umeng social UMImage: an image to share, given by its URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {
	private final String url;

	public UMImage(Context context, String url) { this.url = url; }
}
