/*
 * Overrides canChildScrollUp, which the base layout checks before starting a pull. A registered
 * listener replaces the default check completely; with none set, the support behaviour holds.
 */
package com.veltenor.lykit.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support SwipeRefreshLayout, asking a registered child (BaseWebView) whether it can still
 * scroll up before it starts a pull.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    /**
     * Implemented by BaseWebView: canScrollUp() answers whether the child can still scroll up.
     */
    public interface CanScrollUpListener {
        /**
         * True means the child is scrolled away from its top, so a downward drag scrolls it
         * instead of starting a refresh.
         */
        boolean canScrollUp();
    }

    private CanScrollUpListener canScrollUpListener;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScrollUpListener(CanScrollUpListener canScrollUpListener) {
        // Passing null restores the default check.
        this.canScrollUpListener = canScrollUpListener;
    }

    @Override
    public boolean canChildScrollUp() {
        if (canScrollUpListener != null) {
            return canScrollUpListener.canScrollUp();
        }
        return super.canChildScrollUp();
    }
}
