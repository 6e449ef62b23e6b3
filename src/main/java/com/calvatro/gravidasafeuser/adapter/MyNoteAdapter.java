/*
 * Generic base for a one-group list of the user's own posts with a common header and footer.
 * Subclasses supply only bindItem, and the list given to setChildItems is returned as that group's
 * children.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.ui.BaseExpandableAdapter;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.viewholder.MyNoteViewHolder;

import java.util.List;

/**
 * T is the child item type. Because of erasure, the cast to T in bindChild is not checked at
 * runtime.
 */
public abstract class MyNoteAdapter<T> extends BaseExpandableAdapter {

    private List<T> items;

    public MyNoteAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindChild(ItemViewHolder holder, int group, int child, Object value) {
        bindItem((MyNoteViewHolder) holder, group, child, (T) value);
    }

    protected abstract void bindItem(MyNoteViewHolder holder, int group, int child, T item);

    public void setChildItems(List<T> items) {
        // Keeps the caller's list reference as it is; this method does not refresh the view.
        this.items = items;
    }

    @Override
    public boolean isChecked() {
        // True when the list is null or empty.
        return ListUtils.isEmpty(items);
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
        // There is only one group, and its header and footer are always enabled.
        return 1;
    }

    @Override
    protected ItemViewHolder createChildHolder(ViewGroup parent, int viewType) {
        return createMyNoteHolder(parent, viewType);
    }

    @Override
    protected boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        return true;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    protected List<T> getChildren(int groupPosition) {
        return items;
    }

    protected MyNoteViewHolder createMyNoteHolder(ViewGroup parent, int viewType) {
        // Rows inflate item_mine_article. Subclasses can override this method to use a different
        // row layout.
        return new MyNoteViewHolder(getInflater().inflate(R.layout.item_mine_article, parent, false));
    }
}
