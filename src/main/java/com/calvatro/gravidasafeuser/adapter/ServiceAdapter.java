/*
 * Lists service entries in one group between a common header and footer, and marks each entry with
 * its unread chat count. setServices stores the list, and getChildren returns it for the only
 * group. bindService resets the row's button and label visibility, then styles it by end date and
 * expiry and fills in the text fields. It then starts an UnreadCountTask that counts the stored
 * GetuiChat rows with this entry's slaId and shows the count on the same holder when the task
 * finishes. Several views in the row are tagged with the entry for click handling.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ListUtils;
import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.task.CountTask;
import com.veltenor.lykit.ui.BaseExpandableAdapter;
import com.veltenor.lykit.util.ResourceUtils;
import com.veltenor.lykit.ui2.ItemViewHolder;
import com.facebook.common.util.UriUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.helper.MoneyHelper;
import com.calvatro.gravidasafeuser.common.model.GetuiChat;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.viewholder.ServiceViewHolder;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.List;

public class ServiceAdapter extends BaseExpandableAdapter {

    /**
     * Held by reference from setServices; null until set.
     */
    private List<SlaInfo> services;

    public ServiceAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindChild(ItemViewHolder holder, int group, int child, Object data) {
        // Expects a ServiceViewHolder and an SlaInfo, which createServiceViewHolder and the
        // services list provide.
        bindService((ServiceViewHolder)holder, group, child, (SlaInfo)data);
    }

    protected void bindService(ServiceViewHolder holder, int group, int child, SlaInfo infoData) {
        if(infoData != null) {
            // Sets a known baseline first because holders are recycled; each branch below then
            // only changes what differs from it.
            holder.advance.setVisibility(View.VISIBLE);
            holder.buy.setVisibility(View.GONE);
            holder.activity.setVisibility(View.GONE);

            // 设置购买服务的样式
            if (StringUtils.isEmpty(infoData.getEndDate())) {
                // No end date means the entry is not yet bought: the buy button replaces the
                // advance view, and the activity label is shown only when the entry has an
                // activity name.
                holder.activity.setBackgroundResource(R.drawable.sla_activity_bg);
                holder.advance.setVisibility(View.GONE);
                holder.buy.setVisibility(View.VISIBLE);
                holder.activity.setText(infoData.getActivityName());
                if (!StringUtils.isEmpty(infoData.getActivityName())) {
                    holder.activity.setVisibility(View.VISIBLE);
                }
            } else {
                // With an end date, only an expired entry shows the label, using the past-due
                // background and the text 已过期 ("expired"); an entry still in force keeps the label
                // hidden from the baseline.
                if (infoData.isExpire()) {
                    holder.activity.setBackgroundResource(R.drawable.sla_passdue_bg);
                    holder.activity.setVisibility(View.VISIBLE);
                    holder.activity.setText("已过期");
                }
            }

            holder.avatar.setImageURI(UriUtil.parseUriOrNull(infoData.getHeadImg()));
            holder.title.setText(infoData.getTitle());
            // Label text is the resource string, a full-width colon, then the value; a null doctor
            // name is concatenated as the text "null".
            holder.leader.setText(ResourceUtils.getString(getContext(), R.string.service_leader) + "："
                    + infoData.getDoctorName());
            holder.specialty.setText(ResourceUtils.getString(getContext(), R.string.service_special) + "："
                    + infoData.getFeature());
            // The amount shown is whatever MoneyHelper.parseMoney returns for this entry.
            holder.money.setText(MoneyHelper.parseMoney(getContext(), infoData.getMoney()));

            // Fetch unread count
            new UnreadCountTask(holder).execute(QueryBuilder.create(GetuiChat.class)
                    .where("slaId = ?",
                            new String[]{String.valueOf(infoData.getId())}));

            // Tagging the row and the call, discuss and buy views with the same SlaInfo lets each
            // of their click handlers find the entry without a position lookup.
            holder.itemView.setTag(infoData);
            holder.call.setTag(infoData);
            holder.discuss.setTag(infoData);
            holder.buy.setTag(infoData);
        }
    }

    /**
     * Receives the count produced by the base CountTask for the query passed to execute, and
     * updates the notify view of the holder it was created for.
     */
    private class UnreadCountTask extends CountTask<ServiceViewHolder> {

        public UnreadCountTask(ServiceViewHolder owner) {
            super(owner);
        }

        @Override
        protected void onPostExecute(Long count) {
            // The holder is reached through ownerRef, so a holder that is no longer reachable is
            // skipped instead of updated.
            ServiceViewHolder holder = ownerRef.get();
            if (holder != null) {
                // A count of 3, for example, shows "3" followed by the common_item string; zero or
                // a negative count hides the badge.
                if (count > 0) {
                    holder.notify.setVisibility(View.VISIBLE);
                    holder.notify.setText(count + ResourceUtils.getString(holder.notify.getContext(),
                            R.string.common_item));
                } else {
                    holder.notify.setVisibility(View.GONE);
                }
            }
        }
    }

    protected ServiceViewHolder createServiceViewHolder(ViewGroup parent, int childType) {
        LayoutInflater inflater = getInflater();
        // Rows are inflated without attaching; the RecyclerView adds them.
        View itemView = inflater.inflate(R.layout.item_service, parent, false);

        return new ServiceViewHolder(itemView);
    }

    public void setServices(List<SlaInfo> services) {
        this.services = services;
    }

    @Override
    public boolean isChecked() {
        // True when the service list is unset or empty.
        return ListUtils.isEmpty(this.services);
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
        // Only one group, so getChildren returns the same list whatever index is asked for.
        return 1;
    }

    @Override
    protected List<SlaInfo> getChildren(int group) {
        return this.services;
    }

    @Override
    protected ItemViewHolder createChildHolder(ViewGroup parent, int childType) {
        return createServiceViewHolder(parent, childType);
    }

    @Override
    protected boolean hasHeader(int group) {
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int childType) {
        // Shares its factory with createChildHolder, so bindService always receives a
        // ServiceViewHolder.
        return createServiceViewHolder(parent, childType);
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
