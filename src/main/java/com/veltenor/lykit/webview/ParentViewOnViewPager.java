/*
 * Wraps a BaseWebView and takes over its drag gestures. On the first ACTION_MOVE, the parent
 * intercepts the touch and, from then on, forwards each event to the web view itself. The first
 * non-move event ends the takeover and drops the reference, so setWebView must be called again
 * before the next gesture.
 */
package com.veltenor.lykit.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class ParentViewOnViewPager extends FrameLayout {

	private BaseWebView webView;

	public ParentViewOnViewPager(Context context) {
		super(context);
	}

	public ParentViewOnViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ParentViewOnViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Arguments that are not a BaseWebView are ignored, leaving any earlier reference in place.
	 */
	public void setWebView(WebView w) {
		if (w instanceof BaseWebView)
			webView = (BaseWebView) w;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The flag is set before returning true, so the ACTION_CANCEL the framework then sends to
		// the child is consumed by BaseWebView.
		if ((ev.getAction() == MotionEvent.ACTION_MOVE) && (webView != null)) {
			webView.setIntercept(true);
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (webView != null) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				webView.onTouchEvent(event);
				break;
			// Up, cancel or any other non-move event clears the flag before forwarding, so the web
			// view handles this final event normally.
			default:
				webView.setIntercept(false);
				webView.onTouchEvent(event);
				webView = null;
			}
			return true;
		} else {
			return super.onTouchEvent(event);
		}
	}
}
