/*
 * List-backed RecyclerView adapter whose holders are typed as VH. Creating a holder passes the
 * shared inflater to createViewHolder. Binding looks up the item at the position and hands the
 * holder, item and position to bindData. The item count and isChecked both read the same list
 * reference, which setItems replaces.
 */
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

@SuppressWarnings({"unchecked"})
public abstract class BaseRecyclerAdapter<T, VH extends ItemViewHolder> extends RecyclerView.Adapter implements Checkable {

    private List<T> items;
    private LayoutInflater inflater;
    protected Context context;

    // Reachable only through this(), so every instance is built with a context and an inflater.
    private BaseRecyclerAdapter() {

    }

    public BaseRecyclerAdapter(Context context) {
        this();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * @param items 注意这只是一个「引用」而非一个 copy
     */
    public BaseRecyclerAdapter(Context context, List<T> items) {
        this(context);
        this.items = items;
    }

    public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        // A null list counts as 0 items.
        return ListUtils.getSize(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: every holder here comes from createHolder, which returns the VH made by
        // createViewHolder.
        bindItem((VH) holder, position);
    }

    public void bindItem(VH holder, int position) {
        T item = getItem(position);
        bindData(holder, item, position);
    }

    public abstract void bindData(VH holder, T item, int position);

    public void setItems(List<T> items) {
        this.items = items;
    }

    // True when items is null or empty; BaseRecyclerFragment uses this to choose between its
    // no-data and hidden states.
    @Override
    public boolean isChecked() {
        return ListUtils.isEmpty(items);
    }

    public VH createHolder(ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    public T getItem(int index) {
        return ListHelper.getItem(items, index);
    }

    public T getFirstItem() {
        return ListHelper.getFirst(items);
    }

    public T getLastItem(){
        return ListHelper.getLast(items);
    }

    public List<T> getItems() {
        return items;
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    protected Context getContext() {
        return context;
    }
}
