/*
 * Only passes the three standard constructors on, so layouts can name this class in place of the
 * support one with no change in behaviour.
 */
package com.veltenor.lykit.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support RecyclerView, for lists nested inside another list's rows.
 */
public class RecyclerView extends android.support.v7.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
