/*
 * Lists counseling records in one group between a common header and footer. setRecords stores the
 * list, and getChildren returns it for the only group. Each row is inflated from
 * item_service_record and filled in by bindRecord. bindRecord shows the record's image, title and
 * creation date, plus a fixed label chosen by the record type.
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
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.CounSelingType;
import com.calvatro.gravidasafeuser.common.model.CounselingInfo;
import com.calvatro.gravidasafeuser.viewholder.ServiceRecordViewHolder;

import java.util.List;

public class ServiceRecordAdapter extends BaseExpandableAdapter {

    /**
     * Assigned by setRecords without copying; null until then.
     */
    private List<CounselingInfo> records;

    public ServiceRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindChild(ItemViewHolder holder, int group, int child, Object data) {
        // The holder must come from createServiceRecordViewHolder and the data must be a
        // CounselingInfo.
        bindRecord( (ServiceRecordViewHolder)holder, group, child, (CounselingInfo)data);
    }

    protected void bindRecord(ServiceRecordViewHolder holder, int group, int child, CounselingInfo infoData) {
        // A null record leaves the row showing its previous contents.
        if(infoData != null) {
            // A null image string becomes a null URI, which clears the avatar.
            holder.avatar.setImageURI(com.facebook.common.util.UriUtil.parseUriOrNull(infoData.getSlaImg()));
            holder.title.setText(infoData.getSlaTitle());
            // Only PIC_TEX selects the discuss label; every other type, including null, falls to
            // the phone label.
            if (infoData.getType() == CounSelingType.PIC_TEX ) {
                holder.content.setText(R.string.service_discuss);
            } else {
                holder.content.setText(R.string.service_phone);
            }
            // The creation date is shown exactly as the model returns it, with no formatting.
            holder.time.setText(infoData.getCreateDate());
        }
    }

    protected ServiceRecordViewHolder createServiceRecordViewHolder(ViewGroup parent, int childType) {
        LayoutInflater inflater = getInflater();
        // Not attached here; the RecyclerView attaches the row.
        View itemView = inflater.inflate(R.layout.item_service_record, parent, false);

        return new ServiceRecordViewHolder(itemView);
    }

    public void setRecords(List<CounselingInfo> records) {
        this.records = records;
    }

    @Override
    public boolean isChecked() {
        // True when there are no records, whether the list is unset or empty.
        return ListUtils.isEmpty(this.records);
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
        // Single group, so getChildren returns records for any index.
        return 1;
    }

    @Override
    protected List<CounselingInfo> getChildren(int group) {
        return this.records;
    }

    @Override
    protected ItemViewHolder createChildHolder(ViewGroup parent, int childType) {
        return createServiceRecordViewHolder(parent, childType);
    }

    @Override
    protected boolean hasHeader(int group) {
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int childType) {
        // Same factory as createChildHolder, so the cast in bindChild holds on either creation
        // path.
        return createServiceRecordViewHolder(parent, childType);
    }

    @Override
    protected boolean hasFooter(int group) {
        // The footer exists even when the list is empty.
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
