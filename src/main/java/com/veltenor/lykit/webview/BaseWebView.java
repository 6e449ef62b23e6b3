/*
 * Configures a WebView for app pages with JavaScript, DOM and database storage, wide viewport and
 * no zoom, and cooperates with two kinds of ancestor. When attached, it registers itself with the
 * nearest enclosing SwipeRefreshLayout so the refresh gesture starts only when the page is
 * scrolled to its top. The intercept flag is set by a parent such as ParentViewOnViewPager that
 * has taken over a gesture. While the flag is set, the ACTION_CANCEL the framework sends here is
 * consumed instead of handled.
 */
package com.veltenor.lykit.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebSettings;

import com.veltenor.lykit.ui.NestedScrollWebView;
import com.veltenor.lykit.widget.SwipeRefreshLayout;

public class BaseWebView extends NestedScrollWebView implements SwipeRefreshLayout.CanScrollUpListener{

	/**
	 * Package-visible; true only while a parent owns the current gesture and feeds events in by
	 * hand.
	 */
	boolean intercept;

	public BaseWebView(Context context) {
		this(context,null);
	}

	public BaseWebView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		initSettings();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initSettings() {
		final WebSettings settings = this.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAppCacheEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		settings.setSupportMultipleWindows(true);

		settings.setNeedInitialFocus(true);

		settings.setSupportZoom(false);

		settings.setDefaultTextEncodingName("utf-8");

		// On KitKat and later, text autosizing is used and images load at once. On older versions,
		// the layout is NORMAL and images are not loaded automatically.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
			settings.setLoadsImagesAutomatically(true);
		} else {
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
			settings.setLoadsImagesAutomatically(false);
		}
	}

	public void setIntercept(boolean b){
		intercept = b;
	}

	@Override
	public boolean canScrollUp() {
		// Any positive offset means the page is not at its top. For example, scrollY 0 returns
		// false, which lets the refresh layout begin a pull.
		return this.getScrollY() > 0;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Walks up from this view through the parent chain; if the root is reached with no
		// SwipeRefreshLayout, nothing is registered.
		ViewParent parent = this;
		while (!(parent instanceof SwipeRefreshLayout)) {
			parent = parent.getParent();
			if (parent == null)
				return;
		}
		((SwipeRefreshLayout) parent).setCanScrollUpListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();

		if (action == MotionEvent.ACTION_DOWN) {
			// Reports the current position as a scroll with identical old and new values at the
			// start of each gesture.
			this.onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
		}
		if ((action == MotionEvent.ACTION_CANCEL) && intercept) {
			return true;
		}
		return super.onTouchEvent(event);
	}
}
