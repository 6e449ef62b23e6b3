/*
 * Shows plain String items as search tag rows: bindData casts each item to String and sets it both
 * as the row's text and as the tag on that text view.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.veltenor.lykit.ui.BaseRecyclerAdapter;
import com.veltenor.lykit.ui2.ItemViewHolder;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.viewholder.TagViewHolder;

public class TagAdapter extends BaseRecyclerAdapter {

    public TagAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createTagViewHolder(inflater, parent, viewType);
    }

    @Override
    public void bindData(ItemViewHolder holder, Object data, int position) {
        bindTag((TagViewHolder) holder, (String) data, position);
    }

    public void bindTag(TagViewHolder holder, String data, int position) {
        holder.tag.setText(data);
        // Storing the string as the view's tag lets a click handler on that view read the tag text
        // without the holder.
        holder.tag.setTag(data);
    }

    public TagViewHolder createTagViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new TagViewHolder(inflater.inflate(R.layout.item_search_tag, parent, false));
    }

}
