/*
 * Builds a sectioned list on top of an expandable base adapter. Every group, backed by a
 * SectionInfo, gets a header, and only the last group gets a footer. The section's type becomes
 * the view type of its children. Types 11 and 12 show one row per item. Types 13 and 14 report a
 * single child: a horizontal holder that hosts a nested RecyclerView, where a MainItemAdapter
 * shows all of the section's items as a grid. Header rows put their section on the 'more' area as
 * its tag.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ScreenUtils;
import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.ui.BaseExpandableAdapter;
import com.facebook.common.util.UriUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.ItemInfo;
import com.calvatro.gravidasafeuser.common.model.SectionInfo;
import com.calvatro.gravidasafeuser.viewholder.MainHeadViewHolder;
import com.calvatro.gravidasafeuser.viewholder.MainHorizontalViewHolder;
import com.calvatro.gravidasafeuser.viewholder.MainViewHolder;

import java.util.List;

public class MainSectionAdapter extends BaseExpandableAdapter<ItemInfo> {

    public MainSectionAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    protected int getChildCount(int groupPosition) {
        // A missing group falls back to the base count, as does every type other than 13 and 14.
        SectionInfo group = (SectionInfo) getGroup(groupPosition);
        if (group != null) {
            switch (group.type) {
                // grid sections put all their items into a single horizontal holder
                case 13:
                case 14:
                    return 1;

                default:
                    return super.getChildCount(groupPosition);

            }
        }
        return super.getChildCount(groupPosition);
    }

    @Override
    protected int getItemType(int groupPosition, int childPosition) {
        SectionInfo group = (SectionInfo) getGroup(groupPosition);
        // The child view type equals the section type, so createChildHolder picks the layout from
        // it; a missing group maps to 12.
        return group == null ? 12 : group.type;
    }

    @Override
    protected List<ItemInfo> getChildren(int groupPosition) {
        SectionInfo group = (SectionInfo) getGroup(groupPosition);
        // Children are the section's own data list, or null when the group is missing.
        return group == null ? null : group.data;
    }

    @Override
    protected void onBindHeaderViewHolder(ItemViewHolder holder, int groupPosition, Object sectionInfo) {
        bindHeader((MainHeadViewHolder) holder, groupPosition, (SectionInfo) sectionInfo);
    }

    @Override
    protected void onBindChildViewHolder(ItemViewHolder holder, int groupPosition, int childPosition, ItemInfo item) {
        bindChildItem(holder, groupPosition, childPosition, item);
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        // Only the last group has a footer; with 4 groups, only group 3 does.
        return groupPosition == getGroupCount() - 1;
    }

    @Override
    protected ItemViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent, viewType);
    }

    @Override
    protected ItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createChildHolder(parent, viewType);
    }

    @Override
    protected ItemViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    protected MainHeadViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return new MainHeadViewHolder(getInflater().inflate(R.layout.item_main_head, parent, false));
    }

    protected ItemViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getInflater().inflate(R.layout.item_common_foot, parent, false));
    }

    /**
     * Types 11 and 12 get single-item rows; every other type, including 13 and 14, gets the
     * horizontal holder that bindChildItem fills with a nested grid.
     */
    protected ItemViewHolder createChildHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 11:
                return new MainViewHolder(getInflater().inflate(R.layout.item_main_type1, parent, false));
            case 12:
                return new MainViewHolder(getInflater().inflate(R.layout.item_main_type2, parent, false));
            default:
                return new MainHorizontalViewHolder(getInflater().inflate(R.layout.item_main_type_horizontal, parent, false));
        }
    }

    protected void bindChildItem(ItemViewHolder holder, int groupPosition, int childPosition, ItemInfo item) {
        if (holder instanceof MainHorizontalViewHolder) {
            MainHorizontalViewHolder itemVH = (MainHorizontalViewHolder) holder;
            SectionInfo section = (SectionInfo) getGroup(groupPosition);
            MainItemAdapter adapter;
            GridLayoutManager layoutManager = null;

            // View type equals section type, so a reused holder was created for the same type and
            // its grid manager already has the right column count; the manager and height are set
            // only on a fresh holder.
            if (itemVH.recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                layoutManager = (GridLayoutManager) itemVH.recyclerView.getLayoutManager();
            } else if (section.type == 13) {
                // Type 13 gives 2 columns at a fixed 51dp height; type 14 gives 4 columns at 73dp.
                layoutManager = new GridLayoutManager(getContext(), 2);
                itemVH.recyclerView.getLayoutParams().height = (int) ScreenUtils.dpToPx(getContext(), 51);
            } else if (section.type == 14) {
                layoutManager = new GridLayoutManager(getContext(), 4);
                itemVH.recyclerView.getLayoutParams().height = (int) ScreenUtils.dpToPx(getContext(), 73);
            }

            itemVH.recyclerView.setLayoutManager(layoutManager);

            // The nested adapter is reused in the same way; a new one gets the section type, so
            // its rows use the matching layout and bind path.
            if (itemVH.recyclerView.getAdapter() instanceof MainItemAdapter) {
                adapter = (MainItemAdapter) itemVH.recyclerView.getAdapter();
            } else {
                adapter = new MainItemAdapter(getContext(), section.type);
                itemVH.recyclerView.setAdapter(adapter);
            }

            if (section != null) {
                // Replaces the nested list with this section's items and redraws it in full.
                adapter.setItems(section.data);
                adapter.notifyDataSetChanged();
            }
            // Clears any tag left by an earlier bind, since this row stands for the whole section
            // rather than a single item.
            itemVH.itemView.setTag(null);

        } else if (holder instanceof MainViewHolder) {
            MainViewHolder itemVH = (MainViewHolder) holder;
            if (item != null) {
                itemVH.title.setText(item.title);
                itemVH.content.setText(item.content);
                itemVH.avatar.setImageURI(UriUtil.parseUriOrNull(item.image));
                // The row's tag carries the item's object for code that handles the row.
                itemVH.itemView.setTag(item.object);
            }
        }
    }

    protected void bindHeader(MainHeadViewHolder itemVH, int groupIndex, SectionInfo item) {
        if (item != null) {
            // The 'more' area is hidden when the section has no more text, whether null or empty.
            if (StringUtils.isEmpty(item.more)) {
                itemVH.areaMore.setVisibility(View.GONE);
            } else {
                itemVH.areaMore.setVisibility(View.VISIBLE);
                itemVH.textMore.setText(item.more);
            }
            itemVH.title.setText(item.title);

            // The 'more' area is tagged with the section so its handler can tell which section it
            // belongs to.
            itemVH.areaMore.setTag(item);

        }
    }

}
