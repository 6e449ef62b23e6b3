/*
 * Binds the holder's annotated view fields to its item view when each holder is constructed.
 */
package com.veltenor.lykit.ui2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
