/*
 * Holds the single title text view of a self-test header row; it sets no click handling, so the
 * adapter only fills in the text.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.calvatro.gravidasafeuser.R;

public class SelfTestHeadViewHolder extends ItemViewHolder {

    @Bind(R.id.tv_title)
    public TextView title;

    public SelfTestHeadViewHolder(View itemView) {
        super(itemView);
    }
}
