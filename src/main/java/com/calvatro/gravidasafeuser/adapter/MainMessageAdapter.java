/*
 * Renders message cards with a title and a content body. Whether the message has a link address
 * decides the look. Without one, the content gets the plain background and the detail control is
 * removed from the layout. With one, the content gets the alternate background, the detail control
 * is shown, and the message is kept as its tag.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.ui.BaseRecyclerAdapter;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.GetuiLink;
import com.calvatro.gravidasafeuser.viewholder.MainMsgViewHolder;

public class MainMessageAdapter extends BaseRecyclerAdapter<GetuiLink, MainMsgViewHolder> {

    public MainMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(MainMsgViewHolder holder, GetuiLink item, int position) {
        if (item != null) {
            holder.title.setText(item.getTitle());
            holder.content.setText(item.getContent());
            // A null or empty address both give the no-link style.
            if (StringUtils.isEmpty(item.getUrl())) {
                holder.content.setBackgroundResource(R.drawable.main_msg_content_bg);
                holder.detail.setVisibility(View.GONE);
            } else {
                holder.content.setBackgroundResource(R.drawable.main_msg_content_bg2);
                holder.detail.setVisibility(View.VISIBLE);
            }
            // The tag is set even while the detail control is hidden, so a recycled holder never
            // keeps an earlier message.
            holder.detail.setTag(item);
        }
    }

    @Override
    public MainMsgViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new MainMsgViewHolder(inflater.inflate(R.layout.item_main_msg, parent, false));
    }
}
