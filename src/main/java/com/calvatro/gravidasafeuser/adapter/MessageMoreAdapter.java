/*
 * Lists extra chat actions as rows. The titles are handed to the base adapter as its items, and
 * the icons are kept in a parallel list matched by position. Every row carries the same counseling
 * object as its tag.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.ui.BaseRecyclerAdapter;
import com.veltenor.lykit.util.ListHelper;
import com.veltenor.lykit.util.ResourceUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.CounselingInfo;
import com.calvatro.gravidasafeuser.viewholder.MessageMoreViewHolder;

import java.util.List;

/**
 * 更多功能适配器
 */
public class MessageMoreAdapter extends BaseRecyclerAdapter {

    /**
     * 功能图标
     */
    private List<Integer> icons;
    /**
     * The chat's question, tagged on each row for the call action.
     */
    private CounselingInfo counseling;

    /**
     * Titles and icons are paired by index, so the icon at position n belongs to the title at
     * position n.
     */
    public MessageMoreAdapter(Context context, List<String> titles, List<Integer> icons, CounselingInfo counseling) {
        super(context, titles);
        this.icons = icons;
        this.counseling = counseling;
    }

    @Override
    public ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createMoreHolder(inflater, parent, viewType);
    }

    @Override
    public void bindData(ItemViewHolder holder, Object item, int position) {
        bindItem((MessageMoreViewHolder) holder, (String) item, position);
    }

    /**
     * 绑定数据
     */
    public void bindItem(MessageMoreViewHolder holder, String title, int position) {
        holder.title.setText(title);
        Integer icon = ListHelper.getItem(icons, position);
        // A null icon is replaced by resource id 0 before the resource URI is built.
        if (icon == null) {
            icon = 0;
        }
        holder.icon.setImageURI(ResourceUtils.getResourceUri(getContext(), icon));
        holder.itemView.setTag(counseling);
    }

    /**
     * 创建更多holder
     */
    public MessageMoreViewHolder createMoreHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Every row uses the same item_message_more layout, whatever the view type.
        return new MessageMoreViewHolder(inflater.inflate(R.layout.item_message_more, parent, false));
    }

}
