// Stand-in for the sectioned RecyclerView adapter base (SectionedRecyclerView, not served) that lykit's
// BaseExpandableAdapter extends: each group is laid out as [header?, children..., footer?] in one flat list.
// Its hooks carry the names that lykit and the app adapters override.
package com.truizlop.sectionedrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_HEADER = -1;
    protected static final int TYPE_FOOTER = -2;

    protected abstract int getGroupCount();

    protected abstract int getChildCount(int groupPosition);

    protected abstract boolean hasHeader(int groupPosition);

    protected abstract boolean hasFooter(int groupPosition);

    protected abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int groupPosition);

    protected abstract void bindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition);

    protected abstract void bindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition);

    /**
     * View type of a child row; 0 unless overridden. Must not be TYPE_HEADER or TYPE_FOOTER.
     */
    protected int getItemType(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Finds the row at a flat position: {group, child}, where child is -1 for the header and
     * getChildCount(group) for the footer.
     */
    private int[] locate(int position) {
        int groupCount = getGroupCount();
        for (int group = 0; group < groupCount; group++) {
            if (hasHeader(group)) {
                if (position == 0) {
                    return new int[]{group, -1};
                }
                position--;
            }
            int childCount = getChildCount(group);
            if (position < childCount) {
                return new int[]{group, position};
            }
            position -= childCount;
            if (hasFooter(group)) {
                if (position == 0) {
                    return new int[]{group, childCount};
                }
                position--;
            }
        }
        throw new IndexOutOfBoundsException("no row at this position");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groupCount = getGroupCount();
        for (int group = 0; group < groupCount; group++) {
            count += (hasHeader(group) ? 1 : 0) + getChildCount(group) + (hasFooter(group) ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] row = locate(position);
        if (row[1] < 0) {
            return TYPE_HEADER;
        } else if (row[1] >= getChildCount(row[0])) {
            return TYPE_FOOTER;
        }
        return getItemType(row[0], row[1]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] row = locate(position);
        if (row[1] < 0) {
            bindHeaderViewHolder(holder, row[0]);
        } else if (row[1] >= getChildCount(row[0])) {
            bindFooterViewHolder(holder, row[0]);
        } else {
            bindChildViewHolder(holder, row[0], row[1]);
        }
    }
}
