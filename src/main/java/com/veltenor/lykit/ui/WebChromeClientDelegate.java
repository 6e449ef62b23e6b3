/*
 * Chrome client for a BaseWebFragment that passes the JS scope class to InjectedChromeClient. Page
 * progress goes to InjectedChromeClient first and then to the fragment, while titles go only to
 * the fragment.
 */
package com.veltenor.lykit.ui;

import android.webkit.WebView;

import com.veltenor.lykit.webview.InjectedChromeClient;

class WebChromeClientDelegate extends InjectedChromeClient {

    final BaseWebFragment fragment;

    WebChromeClientDelegate(BaseWebFragment fragment, Class jsScope) {
        super(jsScope);
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        fragment.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        fragment.onReceivedTitle(view, title);
    }
}
