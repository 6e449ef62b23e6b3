/*
 * Feeds a RecyclerView with one group of articles, framed by a shared header row and footer row.
 * The caller stores a list with setArticles, and getChildren hands that same list to the base
 * adapter as the only group. Each child row is inflated from item_article. bindChild casts the
 * holder and the data, then bindArticle copies the cover, title and summary into the row. Header
 * and footer rows come from the common layouts and are bound to no data.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.ui.BaseExpandableAdapter;
import com.veltenor.lykit.ui2.ItemViewHolder;
import com.facebook.common.util.UriUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.ArticleInfo;
import com.calvatro.gravidasafeuser.viewholder.ArticleViewHolder;

import java.util.List;

public class ArticleAdapter extends BaseExpandableAdapter implements Constants {

    /**
     * Assigned as-is by setArticles and returned unchanged by getArticles and getChildren; it
     * stays null until a list is set.
     */
    private List<ArticleInfo> articles;

    public ArticleAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindChild(ItemViewHolder holder, int group, int child, Object data) {
        // Both casts assume the holder was built by createArticleViewHolder and the data is an
        // element of articles.
        bindArticle((ArticleViewHolder) holder, group, child, (ArticleInfo) data);
    }

    protected void bindArticle(ArticleViewHolder holder, int group, int child, ArticleInfo infoData) {
        // A null entry is skipped, so the holder keeps whatever it showed last.
        if (infoData != null) {
            // parseUriOrNull gives a null URI for a null cover, so the image view is cleared
            // rather than failing.
            holder.pic.setImageURI(UriUtil.parseUriOrNull(infoData.getCover()));
            holder.title.setText(infoData.getTitle());
            holder.content.setText(infoData.getSummary());
            // The tag lets a row click listener read back the ArticleInfo shown in that row.
            holder.itemView.setTag(infoData);
        }
    }

    protected ArticleViewHolder createArticleViewHolder(ViewGroup parent, int childType) {
        LayoutInflater inflater = getInflater();
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout params of the row apply.
        View itemView = inflater.inflate(R.layout.item_article, parent, false);

        return new ArticleViewHolder(itemView);
    }

    public List<ArticleInfo> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleInfo> articles) {
        this.articles = articles;
    }

    @Override
    public boolean isChecked() {
        // True when there are no articles to show, whether the list is unset or empty.
        return ListUtils.isEmpty(this.articles);
    }

    @Override
    protected ItemViewHolder createHeaderHolder(ViewGroup parent, int headerType) {
        LayoutInflater inflater = getInflater();
        View itemView = inflater.inflate(R.layout.item_common_head, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    protected ItemViewHolder createFooterHolder(ViewGroup parent, int footerType) {
        LayoutInflater inflater = getInflater();
        View itemView = inflater.inflate(R.layout.item_common_foot, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    protected int getGroupCount() {
        // Exactly one group, so getChildren can ignore its group index.
        return 1;
    }

    @Override
    protected List<ArticleInfo> getChildren(int group) {
        return this.articles;
    }

    @Override
    protected ItemViewHolder createChildHolder(ViewGroup parent, int childType) {
        // Routes to the same factory as onCreateChildViewHolder, so either creation path yields
        // the ArticleViewHolder that bindChild casts to.
        return createArticleViewHolder(parent, childType);
    }

    @Override
    protected boolean hasHeader(int group) {
        // The header and footer are shown for the single group even when it has no children.
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int childType) {
        return createArticleViewHolder(parent, childType);
    }

    @Override
    protected boolean hasFooter(int group) {
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        return createFooterHolder(parent, footerType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return createHeaderHolder(parent, headerType);
    }
}
