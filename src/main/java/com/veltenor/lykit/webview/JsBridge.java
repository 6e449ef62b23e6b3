package com.veltenor.lykit.webview;

/**
 * The JavaScript scope of BaseWebFragment's pages. The app's pages reach the app through URL
 * schemes (GSWebFragment, ShareFavorFragment), so it has no methods.
 */
public class JsBridge {
}
