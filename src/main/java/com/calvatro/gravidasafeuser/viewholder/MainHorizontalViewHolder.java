/*
 * Section item that only exposes its bound recyclerView for callers to fill. It has no click
 * handling.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.widget.RecyclerView;
import com.calvatro.gravidasafeuser.R;

/**
 * Holds a nested RecyclerView.
 */
public class MainHorizontalViewHolder extends ItemViewHolder {

    /**
     * The field is com.veltenor.lykit.widget.RecyclerView, so the layout's recyclerView id must
     * hold that type.
     */
    @Bind(R.id.recyclerView)
    public RecyclerView recyclerView;

    public MainHorizontalViewHolder(View itemView) {
        super(itemView);
    }
}
