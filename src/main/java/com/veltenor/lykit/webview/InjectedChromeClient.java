/*
 * Takes the scope class but keeps nothing from it, so it behaves as a plain WebChromeClient.
 */
package com.veltenor.lykit.webview;

import android.webkit.WebChromeClient;

/**
 * The chrome client of BaseWebFragment's web view, created with the class whose static methods
 * make up the page's JavaScript scope (JsBridge).
 */
public class InjectedChromeClient extends WebChromeClient {

    public InjectedChromeClient(Class jsScope) {
    }
}
