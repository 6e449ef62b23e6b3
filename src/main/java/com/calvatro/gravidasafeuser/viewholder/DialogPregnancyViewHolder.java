/*
 * Holder for a pregnancy dialog layout with title, content, picture and close views. It registers
 * no click listener of its own, so close has no handler in this class.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;

public class DialogPregnancyViewHolder extends ItemViewHolder {

    @Bind(R.id.tv_title)
    public TextView title;
    @Bind(R.id.tv_content)
    public TextView content;
    @Bind(R.id.iv_pic)
    public SimpleDraweeView pic;
    @Bind(R.id.btn_close)
    public View close;

    public DialogPregnancyViewHolder(View itemView) {
        super(itemView);
    }
}
