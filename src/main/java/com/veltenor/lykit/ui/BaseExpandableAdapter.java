/*
 * Adapts a list of groups, each with its own child list, to the sectioned RecyclerView adapter.
 * The base class asks for group and child counts and calls the create and bind hooks. Each hook
 * here casts the plain RecyclerView holder to ItemViewHolder and looks up the group object or
 * child item. It then hands off to a no-op method that a subclass overrides. The group list is
 * kept as given and is read again on every count and bind. Header and footer binds pass a
 * hasHeader or hasFooter check before any data is fetched.
 */
package com.veltenor.lykit.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ListUtils;

import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import com.veltenor.lykit.ui2.Checkable;
import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.util.ListHelper;

import java.util.List;

/**
 * Grouped RecyclerView adapter. Groups come from items (or getGroupCount) and children from
 * getChildren; headers and footers are opt-in per group. I is the child type; every holder is an
 * ItemViewHolder.
 */
@SuppressWarnings({"unchecked"})
public abstract class BaseExpandableAdapter<I> extends SectionedRecyclerViewAdapter implements Checkable {
    // Group objects, one per section; a null list counts as zero groups. setItems only replaces
    // this reference, so the view sees the change once a notify method of the adapter is called.
    private List<?> items;
    // Created once from the constructor's context and handed to subclasses through getInflater for
    // building holders.
    private LayoutInflater inflater;
    protected Context context;

    public BaseExpandableAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    // Last step of the child bind chain, a no-op by default; item is whatever getChild resolved
    // for this group and child position.
    protected void bindChild(ItemViewHolder holder, int groupPosition, int childPosition, I item) {
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    // 绑定子项
    @Override
    protected void bindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        // Cast to ItemViewHolder. A holder of any other type fails here with ClassCastException.
        bindChildHolder((ItemViewHolder) holder, groupPosition, childPosition);
    }

    // Looks up the child item first and then passes it down, so an override of
    // onBindChildViewHolder gets the item without a second lookup.
    protected void bindChildHolder(ItemViewHolder holder, int groupPosition, int childPosition) {
        I item = getChild(groupPosition, childPosition);
        onBindChildViewHolder(holder, groupPosition, childPosition, item);
    }

    protected void onBindChildViewHolder(ItemViewHolder holder, int groupPosition, int childPosition, I item) {
        bindChild(holder, groupPosition, childPosition, item);
    }

    // Calls getChildren for the group again on each bind and takes the entry at childPosition
    // through ListHelper.getItem.
    protected I getChild(int groupPosition, int childPosition) {
        return ListHelper.getItem(getChildren(groupPosition), childPosition);
    }

    // Supplies the children of one group; it is called again for every child count and for every
    // child bind.
    protected abstract List<I> getChildren(int groupPosition);

    // 分组内子项数量
    @Override
    protected int getChildCount(int groupPosition) {
        // ListUtils.getSize returns 0 for a null list, so a group whose getChildren gives null
        // shows no children.
        return ListUtils.getSize(getChildren(groupPosition));
    }

    // 分组数量
    @Override
    protected int getGroupCount() {
        // One section per entry of items; a null list gives 0 groups.
        return ListUtils.getSize(items);
    }

    // Returns true when items is null or empty; BaseRecyclerFragment reads this through Checkable
    // to pick its no-data state.
    @Override
    public boolean isChecked() {
        return ListUtils.isEmpty(items);
    }

    // 绑定分组 footer
    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts to ItemViewHolder; position is then used as the group index when getGroup looks up
        // the footer's data.
        bindFooterHolder((ItemViewHolder) holder, position);
    }

    // 绑定分组 header
    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindHeaderHolder(holder, position);
    }

    // The header path has one more step than the footer path: this cast, then the hasHeader check,
    // then the group lookup, then bindHeader.
    protected void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeaderHolder((ItemViewHolder) holder, position);
    }

    // 创建子项 holder
    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createChildHolder(parent, viewType);
    }

    // 创建分组 footer holder
    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    // 创建分组 header holder
    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return createHeaderHolder(parent, viewType);
    }

    protected abstract ItemViewHolder createChildHolder(ViewGroup parent, int viewType);

    protected void bindFooterHolder(ItemViewHolder holder, int position) {
        // Binds only when hasFooter(position) is true. It is false by default, so footers are
        // opt-in.
        if (hasFooter(position)) {
            Object item = getGroup(position);
            bindFooter(holder, position, item);
        }
    }

    protected void bindFooter(ItemViewHolder holder, int position, Object item) {
        //do nothing
    }

    // Returns null. A subclass that makes hasFooter return true must override this as well.
    protected ItemViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected void bindHeaderHolder(ItemViewHolder holder, int position) {
        if (hasHeader(position)) {
            onBindHeaderViewHolder(holder, position);
        }
    }

    // Looks up the group object by position and forwards it to the three-argument overload.
    protected void onBindHeaderViewHolder(ItemViewHolder holder, int position) {
        Object item = getGroup(position);
        onBindHeaderViewHolder(holder, position, item);
    }

    protected void onBindHeaderViewHolder(ItemViewHolder holder, int position, Object item) {
        bindHeader(holder, position, item);
    }

    // Last step of the header chain, a no-op by default; item is the group object at position.
    protected void bindHeader(ItemViewHolder holder, int position, Object item) {
        //do nothing
    }

    // Returns null; a subclass whose hasHeader returns true must return a holder here too.
    protected ItemViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    // 该分组是否有 footer
    @Override
    protected boolean hasFooter(int position) {
        // False for every group by default, so bindFooterHolder skips every group unless this is
        // overridden.
        return false;
    }

    @Override
    protected boolean hasHeader(int position) {
        // False for every group by default, so bindHeaderHolder skips every group unless this is
        // overridden.
        return false;
    }

    protected Context getContext() {
        return context;
    }

    // Position is the group index into items, resolved through ListHelper.getItem.
    protected Object getGroup(int groupPosition) {
        return ListHelper.getItem(items, groupPosition);
    }
}
