/*
 * Shows a list of categories with at most one of them, the one passed to setCategory, drawn as
 * checked. Each bind compares the row's item against that stored value with equals. Rows already
 * on screen change only when they are bound again.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.veltenor.lykit.ui.BaseRecyclerAdapter;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.viewholder.IssuePublishViewHolder;

public class IssuePublishAdapter extends BaseRecyclerAdapter<CategoryInfo, IssuePublishViewHolder> {
    /**
     * Selected category, compared against each row; null leaves rows unchecked under the usual
     * equals contract.
     */
    private CategoryInfo category;

    public IssuePublishAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(IssuePublishViewHolder holder, CategoryInfo item, int position) {
        if (item != null) {
            holder.title.setChecked(item.equals(category));
            holder.title.setText(item.getCategoryName());
            // The title view carries its category as the tag, so code holding the view can read
            // back which category it shows.
            holder.title.setTag(item);
        }
    }

    @Override
    public IssuePublishViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new IssuePublishViewHolder(inflater.inflate(R.layout.item_issue_publish, parent, false));
    }

    public void setCategory(CategoryInfo category) {
        this.category = category;
    }
}
