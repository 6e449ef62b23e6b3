/*
 * Holds the avatar, title, content and time views of one service record row. No click handling is
 * registered here, so the row only displays data.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.calvatro.gravidasafeuser.R;

public class ServiceRecordViewHolder extends ItemViewHolder {

    @Bind(R.id.iv_avatar)
    public ImageView avatar;

    @Bind(R.id.tv_title)
    public TextView title;

    @Bind(R.id.tv_content)
    public TextView content;

    @Bind(R.id.tv_time)
    public TextView time;

    public ServiceRecordViewHolder(View itemView) {
        super(itemView);
    }
}
