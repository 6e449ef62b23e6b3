/*
 * Forwards a click to onThrottledClick only when more than intervalMillis have passed since the
 * last forwarded click; the default interval is 2000 ms.
 */
package com.veltenor.lykit.ui2;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    private int intervalMillis;

    public ThrottledClickListener() {
        this(2000);
    }

    public ThrottledClickListener(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public abstract void onThrottledClick(View v);

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // Strictly greater, so a click exactly intervalMillis after the last forwarded one is
        // dropped.
        if (now - lastClickTime > intervalMillis) {
            lastClickTime = now;
            onThrottledClick(v);
        }
    }
}
