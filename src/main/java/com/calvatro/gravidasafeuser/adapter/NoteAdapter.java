/*
 * Shows forum posts as one group with a footer and no header. bindNote fills in the author, a
 * time-ago date, four badge flags, the title, up to three image thumbnails and the visit, reply
 * and zan counts, then tags the row with its NoteInfo. The list comes from setNotes and is
 * returned unchanged as the group's children.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.ui.BaseExpandableAdapter;
import com.veltenor.lykit.util.ListHelper;
import com.veltenor.lykit.util.TimeAgoFormatter;
import com.facebook.common.util.UriUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.NoteAttachment;
import com.calvatro.gravidasafeuser.common.model.NoteInfo;
import com.calvatro.gravidasafeuser.viewholder.NoteViewHolder;

import java.util.List;

/**
 * 贴子列表适配器
 */
public class NoteAdapter extends BaseExpandableAdapter implements Constants {

    /**
     * 帖子数据
     */
    private List<NoteInfo> notes;

    public NoteAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindChild(ItemViewHolder holder, int group, int child, Object value) {
        // The cast expects each child to be a NoteInfo taken from the list given to setNotes.
        bindNote((NoteViewHolder) holder, group, child, (NoteInfo) value);
    }

    /**
     * 绑定贴子
     */
    protected void bindNote(NoteViewHolder holder, int group, int child, NoteInfo note) {
        // A null note leaves the row's views as they were last bound.
        if (note != null) {
            holder.avatar.setImageURI(UriUtil.parseUriOrNull(note.getHeadImg()));
            holder.name.setText(note.getName());
            holder.date.setText(TimeAgoFormatter.formatTimeAgo(getContext(), note.getCreateDt(), "yyyy-MM-dd HH:mm:ss"));
            // Each badge shows only when its flag equals exactly 1. Any other value, including 0,
            // hides it with GONE so it takes no space.
            holder.tagDoctor.setVisibility(note.getDoctorFlag() == 1 ? View.VISIBLE : View.GONE);
            holder.tagGood.setVisibility(note.getGoodFlag() == 1 ? View.VISIBLE : View.GONE);
            holder.tagHot.setVisibility(note.getHotFlag() == 1 ? View.VISIBLE : View.GONE);
            holder.tagTop.setVisibility(note.getTopFlag() == 1 ? View.VISIBLE : View.GONE);
            holder.title.setText(note.getTitle());
            // A null or empty attachment list hides the whole picture area.
            if (ListUtils.isEmpty(note.getList())) {
                holder.area_pic.setVisibility(View.GONE);
            } else {
                holder.area_pic.setVisibility(View.VISIBLE);
                // The three slots read attachments 0, 1 and 2. A slot with no attachment becomes
                // INVISIBLE rather than GONE, so the filled slots keep their place. For example,
                // two attachments show img1 and img2 and leave img3 as an empty gap. Attachments
                // after the third are not shown.
                NoteAttachment item1 = ListHelper.getItem(note.getList(), 0);
                if (item1 == null) {
                    holder.img1.setVisibility(View.INVISIBLE);
                } else {
                    holder.img1.setVisibility(View.VISIBLE);
                    // Each filled slot is given its URL on every bind, so a recycled row shows
                    // this note's picture in that slot.
                    holder.img1.setImageURI(UriUtil.parseUriOrNull(item1.getContentUrl()));
                }
                NoteAttachment item2 = ListHelper.getItem(note.getList(), 1);
                if (item2 == null) {
                    holder.img2.setVisibility(View.INVISIBLE);
                } else {
                    holder.img2.setVisibility(View.VISIBLE);
                    holder.img2.setImageURI(UriUtil.parseUriOrNull(item2.getContentUrl()));
                }
                NoteAttachment item3 = ListHelper.getItem(note.getList(), 2);
                if (item3 == null) {
                    holder.img3.setVisibility(View.INVISIBLE);
                } else {
                    holder.img3.setVisibility(View.VISIBLE);
                    holder.img3.setImageURI(UriUtil.parseUriOrNull(item3.getContentUrl()));
                }
            }
            // The visit, reply and zan counts go into readCount, commentCount and goodCount
            // respectively.
            holder.readCount.setText(String.valueOf(note.getVisitCount()));
            holder.commentCount.setText(String.valueOf(note.getReplyCount()));
            holder.goodCount.setText(String.valueOf(note.getZanCount()));
            // The bound note is stored as the tag of holder.itemView.
            holder.itemView.setTag(note);
        }
    }

    /**
     * 设置帖子
     */
    public void setNotes(List<NoteInfo> notes) {
        // Stores the reference as given; this method does not notify the view.
        this.notes = notes;
    }

    @Override
    public boolean isChecked() {
        // True when notes is null or empty.
        return ListUtils.isEmpty(notes);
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
        return 1;
    }

    @Override
    protected ItemViewHolder createChildHolder(ViewGroup parent, int viewType) {
        return createNoteHolder(parent, viewType);
    }

    @Override
    protected boolean hasHeader(int groupPosition) {
        // Unlike the other list adapters here, this one turns the header off and keeps only the
        // footer.
        return false;
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        return true;
    }

    /**
     * 获得贴子
     */
    public List<NoteInfo> getNotes() {
        return notes;
    }

    @Override
    protected List<NoteInfo> getChildren(int groupPosition) {
        return notes;
    }

    /**
     * 创建帖子列表holder
     */
    protected NoteViewHolder createNoteHolder(ViewGroup parent, int viewType) {
        // Post rows inflate item_note.
        return new NoteViewHolder(getInflater().inflate(R.layout.item_note, parent, false));
    }
}
