/*
 * Pairs a WebView with an integer position, both fixed at construction.
 */
package com.veltenor.lykit.webview;

import android.webkit.WebView;

public class WebViewHolder {

	private int position;
	private WebView webView;

	public WebViewHolder(WebView webView, int position) {
		this.position = position;
		this.webView = webView;
	}
}
