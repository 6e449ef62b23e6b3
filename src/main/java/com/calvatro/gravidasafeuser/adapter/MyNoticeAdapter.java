/*
 * Shows the user's notices as one group between a common header and footer. setNotices supplies
 * the list that getChildren returns. bindNotice fills each row with the title, the content and a
 * time-ago date, then tags the row with its notice.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.ui.BaseExpandableAdapter;
import com.veltenor.lykit.util.TimeAgoFormatter;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.MyNoticeInfo;
import com.calvatro.gravidasafeuser.viewholder.MyNoticeViewHolder;

import java.util.List;

/**
 * 消息列表适配器
 */
public class MyNoticeAdapter extends BaseExpandableAdapter {
    /**
     * 消息数据
     */
    private List<MyNoticeInfo> notices;

    public MyNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindChild(ItemViewHolder holder, int group, int child, Object value) {
        // The cast expects every child to be a MyNoticeInfo from the list passed to setNotices.
        bindNotice((MyNoticeViewHolder) holder, group, child, (MyNoticeInfo) value);
    }

    /**
     * 绑定消息
     */
    protected void bindNotice(MyNoticeViewHolder holder, int group, int child, MyNoticeInfo notice) {
        // A null notice leaves the row's views as they were last bound.
        if (notice != null) {
            // A full-width colon is appended so the title reads as a label before the content.
            holder.title.setText(notice.getTitle() + "：");
            holder.content.setText(notice.getContent());
            // The pattern tells TimeAgoFormatter how to read the stored createDate string.
            holder.date.setText(TimeAgoFormatter.formatTimeAgo(getContext(), notice.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
            // The bound notice is stored as the tag of holder.itemView, so it can be read back from that
            // view.
            holder.itemView.setTag(notice);
        }
    }

    /**
     * 设置消息
     */
    public void setNotices(List<MyNoticeInfo> notices) {
        // Only stores the reference; nothing here notifies the view.
        this.notices = notices;
    }

    @Override
    public boolean isChecked() {
        // True for a null or empty notice list.
        return ListUtils.isEmpty(notices);
    }

    @Override
    protected ItemViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getInflater().inflate(R.layout.item_common_head, parent, false));
    }

    @Override
    protected ItemViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getInflater().inflate(R.layout.item_common_foot, parent, false));
    }

    @Override
    protected int getGroupCount() {
        // There is a single group, and both its header and its footer are enabled below.
        return 1;
    }

    @Override
    protected ItemViewHolder createChildHolder(ViewGroup parent, int viewType) {
        return createNoticeHolder(parent, viewType);
    }

    @Override
    protected boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        return true;
    }

    /**
     * 获得消息
     */
    public List<MyNoticeInfo> getNotices() {
        return notices;
    }

    @Override
    protected List<MyNoticeInfo> getChildren(int groupPosition) {
        return notices;
    }

    /**
     * 创建消息列表holder
     */
    protected MyNoticeViewHolder createNoticeHolder(ViewGroup parent, int viewType) {
        // Each notice row inflates item_my_notice.
        return new MyNoticeViewHolder(getInflater().inflate(R.layout.item_my_notice, parent, false));
    }
}
