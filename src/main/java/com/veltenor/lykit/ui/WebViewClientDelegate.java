/*
 * Forwards a WebView's page-start, page-finish, URL-override and load-error callbacks to its
 * BaseWebFragment; every other WebViewClient callback keeps its default behavior.
 */
package com.veltenor.lykit.ui;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientDelegate extends WebViewClient {
    final BaseWebFragment fragment;

    WebViewClientDelegate(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        fragment.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The fragment's return value decides the load: true keeps the WebView from loading the
        // URL itself.
        return fragment.shouldOverrideUrlLoading(view, url);
    }

    /**
     * The system calls this overload, which takes a WebResourceRequest, only on API 23 and later.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        fragment.onReceivedError(view, request, error);
    }
}
