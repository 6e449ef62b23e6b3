/*
 * A header row holding only a title text view, which its binder fills; it has no click handling of
 * its own.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.calvatro.gravidasafeuser.R;

public class MavinHeadViewHolder extends ItemViewHolder {
    @Bind(R.id.tv_title)
    public TextView title;

    public MavinHeadViewHolder(View itemView) {
        super(itemView);
    }
}
