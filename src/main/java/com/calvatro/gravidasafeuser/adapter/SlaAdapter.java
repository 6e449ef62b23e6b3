/*
 * Shows a list of SlaInfo entries as a single group with a common header and footer. The list is
 * supplied through setSlaList and returned as the group's children. Each row shows the entry's
 * image, title, doctor name and feature text, a five-star rating and a formatted price, and
 * carries the entry as its tag. buildRatingText is public and static, and turns a score into a
 * line of inline star images.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.ui.BaseExpandableAdapter;
import com.veltenor.lykit.util.ResourceUtils;
import com.facebook.common.util.UriUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.helper.MoneyHelper;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.viewholder.SlaViewHolder;

import java.util.List;

public class SlaAdapter extends BaseExpandableAdapter<SlaInfo> {

    /**
     * Stored by reference and read at each bind, so later changes appear only after the list is
     * refreshed.
     */
    private List<SlaInfo> slaList;

    public SlaAdapter(Context context) {
        super(context);
    }

    public void setSlaList(List<SlaInfo> slaList) {
        this.slaList = slaList;
    }

    @Override
    protected int getGroupCount() {
        return 1;
    }

    @Override
    protected List<SlaInfo> getChildren(int groupPosition) {
        return slaList;
    }

    @Override
    protected boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    protected void onBindChildViewHolder(ItemViewHolder holder, int groupPosition, int childPosition, SlaInfo slaInfo) {
        bindItem((SlaViewHolder) holder, groupPosition, childPosition, slaInfo);
    }

    @Override
    public boolean isChecked() {
        // True exactly when the list is null or empty.
        return ListUtils.isEmpty(slaList);
    }

    @Override
    protected ItemViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return createHeaderHolder(parent, viewType);
    }

    protected ItemViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getInflater().inflate(R.layout.item_common_head, parent, false));
    }

    @Override
    protected ItemViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    protected ItemViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getInflater().inflate(R.layout.item_common_foot, parent, false));
    }

    @Override
    protected ItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createChildHolder(parent, viewType);
    }

    protected ItemViewHolder createChildHolder(ViewGroup parent, int viewType) {
        return createSlaViewHolder(parent, viewType);
    }

    protected SlaViewHolder createSlaViewHolder(ViewGroup parent, int viewType) {
        return new SlaViewHolder(getInflater().inflate(R.layout.item_mavin, parent, false));
    }

    protected void bindItem(SlaViewHolder itemVH, int groupPosition, int childPosition, SlaInfo item) {
        if (item != null) {
            itemVH.avatar.setImageURI(UriUtil.parseUriOrNull(item.getHeadImg()));
            itemVH.title.setText(item.getTitle());
            // Each label is joined to its value with a full-width colon.
            itemVH.leader.setText(new StringBuilder().append(ResourceUtils.getString(getContext(), R.string.service_leader))
                    .append("：").append(item.getDoctorName()));
            itemVH.specialty.setText(new StringBuilder().append(ResourceUtils.getString(getContext(), R.string.service_special))
                    .append("：").append(item.getFeature()));
            // A missing estimate counts as score 0, which buildRatingText shows as five empty
            // stars.
            itemVH.estimate.setText(buildRatingText(getContext(), item.getEstimate() == null ? 0 : item.getEstimate().getValue()));
            itemVH.money.setText(MoneyHelper.parseMoney(getContext(), item.getMoney()));

            itemVH.itemView.setTag(item);
        }
    }

    public static CharSequence buildRatingText(Context context, int score) {
        // Clamping to 0..5 means exactly five stars are always drawn; for example, 7 gives five
        // full stars and -2 gives five empty ones.
        if (score > 5) {
            score = 5;
        } else if (score < 0) {
            score = 0;
        }
        // the img src values are drawable resource ids, resolved by the image getter
        StringBuilder scoreSB = new StringBuilder();
        // Full stars come before empty ones; a score of 3 gives 3 full then 2 empty images, each
        // preceded by a non-breaking space.
        for (int i = 0; i < score; i++) {
            scoreSB.append("&nbsp;");
            scoreSB.append("<img src=\"" + R.mipmap.icon_star_full + "\" />");
        }
        for (int i = 0; i < 5 - score; i++) {
            scoreSB.append("&nbsp;");
            scoreSB.append("<img src=\"" + R.mipmap.icon_star_empty + "\" />");
        }
        // ResourceImageGetter is the image getter that resolves each img source; no tag handler is
        // used.
        return Html.fromHtml(scoreSB.toString(), new ResourceImageGetter(context), null);
    }
}
