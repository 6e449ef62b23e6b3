/*
 * Builds a grouped self-test list in which every SurveyGroupInfo group gets a header row, its
 * SurveyInfo surveys follow as child rows, and only the last group gets a footer.
 * BaseExpandableAdapter is served through two parallel sets of hooks, one built on ItemViewHolder
 * and one on RecyclerView.ViewHolder, and both route to the same create and bind methods, so each
 * row type has one layout and one binding whichever path the base class takes. Header colors
 * depend on the period field; child icons take a background from the survey's assessment.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ArrayUtils;

import com.veltenor.lykit.ui.BaseExpandableAdapter;
import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.util.ResourceUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.PeriodType;
import com.calvatro.gravidasafeuser.common.model.SurveyGroupInfo;
import com.calvatro.gravidasafeuser.common.model.SurveyInfo;
import com.calvatro.gravidasafeuser.viewholder.SelfTestHeadViewHolder;
import com.calvatro.gravidasafeuser.viewholder.SelfTestViewHolder;

import java.util.Arrays;
import java.util.List;

public class SelfTestAdapter extends BaseExpandableAdapter {

    /**
     * Compared with each group's period in bindSectionHead to choose the header text color.
     */
    private PeriodType period;

    public SelfTestAdapter(Context context) {
        super(context);
    }

    @Override
    protected ItemViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
        return createSectionHeadViewHolder(parent, viewType);
    }

    @Override
    protected ItemViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        // The footer inflates the shared common footer layout and receives no binding.
        return new ItemViewHolder(getInflater().inflate(R.layout.item_common_foot, parent, false));
    }

    @Override
    protected ItemViewHolder createChildHolder(ViewGroup parent, int viewType) {
        return createSelfTestViewHolder(parent, viewType);
    }

    @Override
    protected void bindHeaderHolder(ItemViewHolder holder, int position) {
        bindSectionHead((SelfTestHeadViewHolder) holder, position);
    }

    @Override
    protected void bindChild(ItemViewHolder holder, int groupPosition, int childPosition, Object data) {
        bindSelfTest((SelfTestViewHolder) holder, groupPosition, childPosition, (SurveyInfo) data);
    }

    protected void bindSectionHead( SelfTestHeadViewHolder holder, int position) {
        SurveyGroupInfo data = (SurveyGroupInfo) getGroup(position);
        if (data != null) {
            // The press color is used when the group's period equals this adapter's period or is
            // ALL, the normal color otherwise; a group whose period is ALL is highlighted whatever
            // the adapter's period is.
            if (data.getPeriod() != period && data.getPeriod() != PeriodType.ALL) {
                holder.title.setTextColor(ResourceUtils.getColor(getContext(),R.color.self_test_section_title_normal));
            } else {
                holder.title.setTextColor(ResourceUtils.getColor(getContext(), R.color.self_test_section_title_press));
            }
            holder.title.setText(data.getTitle());
        }
    }

    protected void bindSelfTest(SelfTestViewHolder holder, int groupPosition, int childPosition, SurveyInfo data) {
        if (data != null) {
            holder.title.setText(data.getTitle());
            holder.content.setText(data.getContent());
            // A null assessment must be handled before the switch, since switching on a null enum
            // throws a NullPointerException; it gets the same gray background as the default case.
            if (data.getAssess() == null) {
                holder.icon.setBackgroundResource(R.drawable.self_test_bg_gray_selector);
            } else {
                switch (data.getAssess()) {
                    case GREEN:
                        holder.icon.setBackgroundResource(R.drawable.self_test_bg_green_selector);
                        break;
                    case YELLOW:
                        holder.icon.setBackgroundResource(R.drawable.self_test_bg_yellow_selector);
                        break;
                    case ORANGE:
                        holder.icon.setBackgroundResource(R.drawable.self_test_bg_orange_selector);
                        break;
                    case RED:
                        holder.icon.setBackgroundResource(R.drawable.self_test_bg_red_selector);
                        break;
                    default:
                        holder.icon.setBackgroundResource(R.drawable.self_test_bg_gray_selector);
                        break;
                }
            }
            // The enabled state follows isInfection and is set separately from the background
            // chosen above.
            holder.icon.setEnabled(data.isInfection());
            holder.icon.setImageURI(com.facebook.common.util.UriUtil.parseUriOrNull(data.getImgUrl()));
            holder.itemView.setTag(data);
        }
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        // For 4 groups only groupPosition 3 gets a footer; with no groups the target index is -1,
        // which no group has.
        return groupPosition == getGroupCount() - 1;
    }

    @Override
    protected boolean hasHeader(int groupPosition) {
        // Every group gets a header.
        return true;
    }

    /**
     * createFooterHolder ignores viewType. Both creation paths use the same factory methods, so
     * the layouts match.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // This path calls the section head factory directly instead of going through
        // createHeaderHolder, so both paths inflate section_head_self_test.
        return createSectionHeadViewHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createSelfTestViewHolder(parent, viewType);
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindSectionHead((SelfTestHeadViewHolder) holder, groupPosition);
    }

    protected SelfTestHeadViewHolder createSectionHeadViewHolder(ViewGroup parent, int viewType) {
        return new SelfTestHeadViewHolder(getInflater().inflate(R.layout.section_head_self_test, parent, false));
    }

    protected SelfTestViewHolder createSelfTestViewHolder(ViewGroup parent, int viewType) {
        return new SelfTestViewHolder(getInflater().inflate(R.layout.item_self_test, parent, false));
    }

    @Override
    protected List<SurveyInfo> getChildren(int groupPosition) {
        SurveyGroupInfo data = (SurveyGroupInfo) getGroup(groupPosition);
        // A missing group or a null or empty surveys array yields null rather than an empty list;
        // otherwise Arrays.asList gives a fixed-size list backed by the group's array.
        return data == null || ArrayUtils.isEmpty(data.getSurveys()) ? null : Arrays.asList(data.getSurveys());
    }
}
