/*
 * Shows picked picture paths in a RecyclerView grid, with room for one more cell while fewer than
 * six pictures exist. The base adapter owns the path list; this class only adjusts the count,
 * inflates item_issue_pic rows and binds each path string to its row. A null path clears the row's
 * image and tag.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltenor.lykit.ui.BaseRecyclerAdapter;
import com.veltenor.lykit.ui2.ItemViewHolder;
import com.facebook.common.util.UriUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.viewholder.IssuePicViewHolder;

import java.util.List;

public class IssuePicAdapter extends BaseRecyclerAdapter {

    public IssuePicAdapter(Context context, List data) {
        super(context, data);
    }

    // One extra slot while fewer than 6 pictures are present
    @Override
    public int getItemCount() {
        int count = super.getItemCount();

        // Trace: 0 paths give 1 cell, 4 paths give 5, and 6 or more are returned unchanged. The
        // count == 0 test is already covered by count < 6.
        return count == 0 || count < 6 ? count + 1 : count;
    }

    @Override
    public ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createIssuePicViewHolder(inflater, parent, viewType);
    }

    @Override
    public void bindData(ItemViewHolder holder, Object data, int position) {
        // The data is cast to String, so every entry of the list must be a path string or null.
        bindPic((IssuePicViewHolder) holder, (String) data, position);
    }

    public void bindPic(IssuePicViewHolder holder, String path, int position) {
        // Clearing both image and tag keeps a recycled holder from showing or reporting an earlier
        // picture.
        if (path == null) {
            holder.pic.setImageURI(null);
            holder.itemView.setTag(null);
        } else {
            holder.pic.setImageURI(UriUtil.parseUriOrNull(path));
            // The tag holds the raw path so a click handler can tell which picture the cell shows.
            holder.itemView.setTag(path);
        }
    }

    public IssuePicViewHolder createIssuePicViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_issue_pic, parent, false);

        return new IssuePicViewHolder(itemView);
    }
}
