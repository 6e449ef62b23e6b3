/*
 * WebView that reports its vertical drags to a nested-scrolling parent. Every NestedScrollingChild
 * method is handed to a NestedScrollingChildHelper. onTouchEvent lets the parent consume part of
 * each move before the page scrolls. When the parent moves the view, the event's coordinates are
 * shifted so the WebView keeps seeing a steady finger position.
 */
package com.veltenor.lykit.ui;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 支持嵌套滚动的 WebView
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    private NestedScrollingChildHelper childHelper;
    /**
     * Reused for every move; the helper writes the parent's consumed distance and the view's
     * window shift into these arrays.
     */
    private final int[] consumed = new int[2];
    private final int[] offsetInWindow = new int[2];
    /**
     * Total window shift caused by the parent during the current gesture; it is added to each
     * event so that touch positions stay in one frame, and it is reset on each ACTION_DOWN.
     */
    private int scrollOffset;
    /**
     * Raw y of the previous event, corrected for window shifts, used to work out each move's dy.
     */
    private int lastY;

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initNestedScrolling();
    }

    private void initNestedScrolling() {
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY,
                                       boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed,
                                           int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed,
                                        int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            scrollOffset = 0;
        }
        // Read before the event is shifted, so lastY and dy use the unshifted position.
        int currentY = (int) event.getY();
        event.offsetLocation(0, scrollOffset);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                result = super.onTouchEvent(event);
                lastY = currentY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                result = super.onTouchEvent(event);
                // Ends the nested scroll so the parent is released when the finger lifts or the
                // gesture is cancelled.
                stopNestedScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up; for example, lastY 300 and currentY 280 give
                // dy 20.
                int dy = lastY - currentY;
                // Scroll position before the WebView handles this move, used below to work out how
                // far the page can still scroll up.
                int oldY = getScrollY();
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                // The parent gets the first chance at the move: what it consumes is taken off dy,
                // and its shift of the view is undone on the event and added to scrollOffset.
                if (dispatchNestedPreScroll(0, dy, consumed, offsetInWindow)) {
                    dy -= consumed[1];
                    event.offsetLocation(0, -offsetInWindow[1]);
                    scrollOffset += offsetInWindow[1];
                }
                result = super.onTouchEvent(event);
                lastY = currentY - offsetInWindow[1];
                // On a downward drag, newScrollY clamps the page at 0 and the part the page cannot
                // take stays in dy for the parent. With oldY 30 and dy -50, newScrollY is 0 and dy
                // becomes -20, so dispatchNestedScroll gets 20 as consumed and -20 as unconsumed.
                if (dy < 0) {
                    int newScrollY = Math.max(0, oldY + dy);
                    dy -= newScrollY - oldY;
                    if (dispatchNestedScroll(0, newScrollY - dy, 0, dy, offsetInWindow)) {
                        // If the parent moved the view, the event, scrollOffset and lastY are all
                        // adjusted by that shift.
                        event.offsetLocation(0, offsetInWindow[1]);
                        scrollOffset += offsetInWindow[1];
                        lastY -= offsetInWindow[1];
                    }
                }
                break;
            default:
                // Other actions, such as a second finger going down or up in a pinch, go to the
                // WebView too.
                result = super.onTouchEvent(event);
                break;
        }
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
}
