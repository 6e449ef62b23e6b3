/*
 * Shows a web page in a BaseWebView inside a pull-to-refresh layout, with a progress bar and a
 * state view for load errors. The start URL comes from arguments made by bundle() and is kept in
 * saved state; onLoadData restores it and loads it, and a refresh loads it again. The page hooks
 * switch between the page, progress and error views. shouldOverrideUrlLoading keeps http and https
 * navigation inside this WebView.
 */
package com.veltenor.lykit.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.R;
import com.veltenor.lykit.util.NetworkUtils;
import com.veltenor.lykit.webview.BaseWebView;
import com.veltenor.lykit.webview.JsBridge;
import com.veltenor.lykit.widget.SwipeRefreshLayout;
import com.veltenor.lykit.widget.state.StateView;

public class BaseWebFragment extends BaseFragment {
    /**
     * Key for the URL in both the arguments and the saved state.
     */
    private static final String ARG_URL = "ArgURL";

    public static final String PROTOCOL_HTTP = "http://";
    public static final String PROTOCOL_HTTPS = "https://";

    @Bind(android.R.id.empty)
    StateView mEmptyDelegate;
    @Bind(android.R.id.progress)
    ProgressBar mProgressBar;

    /**
     * Start address; refreshes return to it rather than to the page now shown.
     */
    private String mURL;
    private BaseWebView mWebView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public static Bundle bundle(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        return args;
    }

    protected void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    protected void onBeginRefresh() {
        mWebView.loadUrl(mURL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_webview);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mURL = arguments.getString(ARG_URL);
        }
    }

    @Override
    protected void onInitView(View container) {
        super.onInitView(container);
        mSwipeRefreshLayout = (SwipeRefreshLayout) container.findViewById(R.id.refreshLayout);
        mWebView = (BaseWebView) container.findViewById(R.id.webview);
        mSwipeRefreshLayout.setOnRefreshListener(new WebRefreshListener(this));
        mWebView.setWebChromeClient(new WebChromeClientDelegate(this, JsBridge.class));
        mWebView.setWebViewClient(new WebViewClientDelegate(this));
    }

    /**
     * A saved URL replaces the one from the arguments, and the page is loaded again even after
     * restoreState.
     */
    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        if (savedInstanceState != null) {
            mURL = savedInstanceState.getString(ARG_URL);
            mWebView.restoreState(savedInstanceState);
        }
        onBeginRefresh();
    }

    /**
     * Turns automatic image loading back on if a setting had turned it off.
     */
    protected void onPageFinished(WebView view, String url) {
        mProgressBar.setVisibility(View.GONE);
        if (!view.getSettings().getLoadsImagesAutomatically()) {
            view.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    /**
     * Clears any error display left by an earlier failed load and stops the refresh spinner.
     */
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        mProgressBar.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        mEmptyDelegate.setState(StateView.State.Hidden);
    }

    protected void onProgressChanged(WebView view, int newProgress) {
        mProgressBar.setProgress(newProgress);
    }

    protected void onReceivedTitle(WebView view, String title) {
    }

    /**
     * Picks the error state by connectivity: NetworkPoor when connected, NetworkUnavailable
     * otherwise.
     */
    protected void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        mProgressBar.setVisibility(View.GONE);
        mWebView.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkConnected(getContext())) {
            mEmptyDelegate.setState(StateView.State.NetworkPoor);
        } else {
            mEmptyDelegate.setState(StateView.State.NetworkUnavailable);
        }
    }

    /**
     * Stores the URL and WebView state that onLoadData reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_URL, mURL);
        mWebView.saveState(outState);
    }

    protected void reload() {
        mWebView.reload();
    }

    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!StringUtils.isEmpty(url)
                && (url.startsWith(PROTOCOL_HTTP) || url.startsWith(PROTOCOL_HTTPS))) {
            view.loadUrl(url);
        }
        return true;
    }
}
