/*
 * Builds the badge in the constructor with white 11sp text, horizontal padding and GONE
 * visibility. setBadgeCount switches the text and visibility. setTargetView reparents the badge
 * next to its target. setBadgeGravity relies on the badge's params being FrameLayout.LayoutParams,
 * which holds because the badge is only ever added to a FrameLayout.
 */
package com.veltenor.lykit.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A count badge drawn over a target view. setTargetView puts the target and the badge into one
 * FrameLayout (the target's own parent when it is one); a count of 0 or less hides the badge.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // END|TOP puts the badge in the top corner on the end side of the FrameLayout it joins.
        // setBadgeGravity casts back to this type.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.TOP);
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // 2dp in pixels, truncated to int; at density 2.0 this is 4 px, so each side gets 8 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        setPadding(padding * 2, 0, padding * 2, 0);
        // Hidden until setBadgeCount gets a positive count.
        setVisibility(View.GONE);
    }

    public void setBadgeCount(int count) {
        // Zero and negative counts both clear the text and hide the badge; for example, 3 shows
        // "3".
        if (count <= 0) {
            setText(null);
            setVisibility(View.GONE);
        } else {
            // The count has no cap; 1000 shows as "1000".
            setText(String.valueOf(count));
            setVisibility(View.VISIBLE);
        }
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        // For example, Gravity.START | Gravity.BOTTOM moves the badge to the opposite corner.
        // Setting the params again triggers a new layout.
        params.gravity = gravity;
        setLayoutParams(params);
    }

    public void setTargetView(View target) {
        // Detaching first lets a second call move the badge, since adding a view that already has
        // a parent throws IllegalStateException.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target, or one without a ViewGroup parent, leaves the badge detached and unseen.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            // Added as the last child, so it is drawn above the target.
            parent.addView(this);
        } else {
            // The container takes the target's place and layout params in its parent.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            // The index keeps the container at the target's position among its siblings. A later
            // call with the same target finds a FrameLayout parent and does not wrap it again.
            parent.addView(container, index, targetParams);
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Added after the target, so the badge draws on top.
            container.addView(this);
        }
    }
}
