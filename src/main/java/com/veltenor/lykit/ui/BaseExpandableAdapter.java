package com.veltenor.lykit.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.ui2.Checkable;
import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.util.ListHelper;

import java.util.List;

/**
 * Grouped RecyclerView adapter. Groups come from items and children from getChildren; headers and
 * footers are opt-in per group.
 */
@SuppressWarnings({"unchecked"})
public abstract class BaseExpandableAdapter<G, I, H extends ItemViewHolder, VH extends ItemViewHolder,
        F extends ItemViewHolder> extends com.f.a.a_2 implements Checkable {
    private List<G> items;
    private LayoutInflater inflater;
    protected Context context;

    public BaseExpandableAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract void bindChild(VH holder, int groupPosition, int childPosition, I item);

    public void setItems(List<G> items) {
        this.items = items;
    }

    // 绑定子项
    @Override
    protected void a(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        // Unchecked cast to VH. A holder of any other type fails here with ClassCastException.
        bindChildHolder((VH) holder, groupPosition, childPosition);
    }

    protected void bindChildHolder(VH holder, int groupPosition, int childPosition) {
        I item = getChild(groupPosition, childPosition);
        bindChild(holder, groupPosition, childPosition, item);
    }

    protected I getChild(int groupPosition, int childPosition) {
        return ListHelper.getItem(getChildren(groupPosition), childPosition);
    }

    // May return null; the child count is then 0.
    protected abstract List<I> getChildren(int groupPosition);

    // 分组内子项数量
    @Override
    protected int d(int groupPosition) {
        return ListUtils.getSize(getChildren(groupPosition));
    }

    // 分组数量
    @Override
    protected int e() {
        return ListUtils.getSize(items);
    }

    @Override
    public boolean isChecked() {
        // True when the group list is null or empty. BaseRecyclerFragment reads this for its empty
        // state.
        return ListUtils.isEmpty(items);
    }

    // 绑定分组 footer
    @Override
    protected void c(RecyclerView.ViewHolder holder, int position) {
        bindFooterHolder((F) holder, position);
    }

    // 绑定分组 header
    @Override
    protected void d(RecyclerView.ViewHolder holder, int position) {
        bindHeaderHolder((H) holder, position);
    }

    // 创建子项 holder
    @Override
    protected RecyclerView.ViewHolder f(ViewGroup parent, int viewType) {
        return createChildHolder(parent, viewType);
    }

    // 创建分组 footer holder
    @Override
    protected RecyclerView.ViewHolder g(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    // 创建分组 header holder
    @Override
    protected RecyclerView.ViewHolder h(ViewGroup parent, int viewType) {
        return createHeaderHolder(parent, viewType);
    }

    protected abstract VH createChildHolder(ViewGroup parent, int viewType);

    protected void bindFooterHolder(F holder, int position) {
        // Binds only when f(position) is true. It is false by default, so footers are opt-in.
        if (f(position)) {
            G item = getGroup(position);
            bindFooter(holder, position, item);
        }
    }

    protected void bindFooter(F holder, int position, G item) {
        //do nothing
    }

    // Returns null. A subclass that makes f return true must override this as well.
    protected F createFooterHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected void bindHeaderHolder(H holder, int position) {
        // hasHeader is false by default. Override it together with createHeaderHolder to show
        // headers.
        if (hasHeader(position)) {
            G item = getGroup(position);
            bindHeader(holder, position, item);
        }
    }

    protected void bindHeader(H holder, int position, G item) {
        //do nothing
    }

    protected H createHeaderHolder(ViewGroup parent, int viewTyp) {
        return null;
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    // 该分组是否有 footer
    @Override
    protected boolean f(int position) {
        return false;
    }

    protected boolean hasHeader(int position) {
        return false;
    }

    protected Context getContext() {
        return context;
    }

    // Header and footer binding pass their position here as the group index.
    protected G getGroup(int groupPosition) {
        return ListHelper.getItem(items, groupPosition);
    }
}
