/*
 * Binds SearchBean results into list rows inflated from item_search_result, filling title, summary
 * and type name and showing a cover picture only when the item has a cover string. bindData casts
 * each item to SearchBean, and each bound row keeps its item as the view tag.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.ui.BaseRecyclerAdapter;
import com.veltenor.lykit.ui2.ItemViewHolder;
import com.facebook.common.util.UriUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.SearchBean;
import com.calvatro.gravidasafeuser.viewholder.SearchResultViewHolder;

public class SearchAdapter extends BaseRecyclerAdapter {

    public SearchAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createSearchResultViewHolder(inflater, parent, viewType);
    }

    @Override
    public void bindData(ItemViewHolder holder, Object data, int position) {
        bindSearchResult((SearchResultViewHolder) holder, (SearchBean) data, position);
    }

    public void bindSearchResult(SearchResultViewHolder holder, SearchBean data, int position) {
        // A null item leaves the recycled row unchanged.
        if (data != null) {
            holder.title.setText(data.getTitle());
            holder.content.setText(data.getSummary());
            holder.source.setText(data.getTypeName());

            // A null or empty cover hides the picture entirely, so text-only results take no image
            // space; a non-empty cover is parsed and the view is shown again in case a recycled
            // row had hidden it.
            if (StringUtils.isEmpty(data.getCover())) {
                holder.pic.setVisibility(View.GONE);
            } else {
                holder.pic.setVisibility(View.VISIBLE);
                holder.pic.setImageURI(UriUtil.parseUriOrNull(data.getCover()));
            }
            holder.itemView.setTag(data);
        }
    }

    public SearchResultViewHolder createSearchResultViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new SearchResultViewHolder(inflater.inflate(R.layout.item_search_result, parent, false));
    }

}
