/*
 * Lists store services in one group between a common header and footer, and draws each item's
 * rating as a row of star images. renderStars is a static helper that can be used without an
 * adapter instance. It clamps the score to the range 0 to 5 and builds HTML with one image tag per
 * star. Html.fromHtml then resolves each tag through ResourceImageGetter into a spannable.
 * bindStore fills the row's image, labeled text fields, stars and amount, and tags the row with
 * its item.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.ui.BaseExpandableAdapter;
import com.veltenor.lykit.util.ResourceUtils;
import com.veltenor.lykit.ui2.ItemViewHolder;
import com.facebook.common.util.UriUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.helper.MoneyHelper;
import com.calvatro.gravidasafeuser.common.model.StoreServiceInfo;
import com.calvatro.gravidasafeuser.viewholder.StoreViewHolder;

import java.util.List;

public class StoreAdapter extends BaseExpandableAdapter {

    public static CharSequence renderStars(Context context, int value) {
        // 总星数为5颗
        if (value > 5) {
            // Trace: a score of 8 becomes 5 and renders five full stars; a score of -2 becomes 0
            // and renders five empty stars.
            value = 5;
        } else if (value < 0) {
            value = 0;
        }
        // Each image is preceded by a non-breaking space. For example, value 3 gives three full
        // stars followed by two empty ones.
        StringBuilder imgBuilder = new StringBuilder();
        // The two loops always add five images in total, because the second loop runs 5 - value
        // times after the clamp.
        for (int i = 0; i < value; i++) {
            imgBuilder.append("&nbsp;");
            // The src value is the drawable resource id written as a decimal number, which
            // Html.fromHtml hands to the image getter as the source string.
            imgBuilder.append("<img src=\"" + R.mipmap.icon_star_full + "\" />");
        }
        for (int i = 0; i < 5 - value; i++) {
            imgBuilder.append("&nbsp;");
            imgBuilder.append("<img src=\"" + R.mipmap.icon_star_empty + "\" />");
        }
        // The null tag handler means unknown tags get the default handling of Html.fromHtml.
        return Html.fromHtml(imgBuilder.toString(), new ResourceImageGetter(context), null);
    }

    /**
     * Set through setStores and returned by getChildren; null until set.
     */
    private List<StoreServiceInfo> stores;

    public StoreAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindChild(ItemViewHolder holder, int group, int child, Object data) {
        // Expects a StoreViewHolder and a StoreServiceInfo from the stores list.
        bindStore((StoreViewHolder) holder, group, child, (StoreServiceInfo) data);
    }

    protected void bindStore(StoreViewHolder holder, int group, int child, StoreServiceInfo infoData) {
        // Null entries are skipped, so the holder keeps its earlier content.
        if (infoData != null) {
            holder.avatar.setImageURI(UriUtil.parseUriOrNull(infoData.getImgUrl()));
            holder.title.setText(infoData.getTitle());
            // Label text is the resource string followed by a full-width colon and the value.
            holder.category.setText(ResourceUtils.getString(getContext(), R.string.common_category) + "："
                    + infoData.getCategoryName());
            holder.summary.setText(ResourceUtils.getString(getContext(), R.string.common_summary) + "："
                    + infoData.getSummary());
            // A missing estimate counts as zero, which renders five empty stars.
            int value = infoData.getEstimate() == null ? 0 : infoData.getEstimate().getValue();
            // The star text is rebuilt on every bind, so a recycled row always reflects the
            // current estimate.
            holder.estimate.setText(renderStars(getContext(), value));
            holder.money.setText(MoneyHelper.parseMoney(getContext(), infoData.getMoney()));
            // The tag lets a row click handler read back the StoreServiceInfo.
            holder.itemView.setTag(infoData);
        }
    }

    protected StoreViewHolder createStoreViewHolder(ViewGroup parent, int childType) {
        LayoutInflater inflater = getInflater();
        View itemView = inflater.inflate(R.layout.item_store, parent, false);

        return new StoreViewHolder(itemView);
    }

    public void setStores(List<StoreServiceInfo> stores) {
        this.stores = stores;
    }

    @Override
    public boolean isChecked() {
        // True when the store list is unset or empty.
        return ListUtils.isEmpty(this.stores);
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
        // One group only; the group index passed to getChildren is not used.
        return 1;
    }

    @Override
    protected List<StoreServiceInfo> getChildren(int group) {
        return this.stores;
    }

    @Override
    protected ItemViewHolder createChildHolder(ViewGroup parent, int childType) {
        return createStoreViewHolder(parent, childType);
    }

    @Override
    protected boolean hasHeader(int group) {
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int childType) {
        // Uses the same factory as createChildHolder, so either path gives the StoreViewHolder
        // that bindChild casts to.
        return createStoreViewHolder(parent, childType);
    }

    @Override
    protected boolean hasFooter(int group) {
        // Both header and footer are present for the single group.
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
