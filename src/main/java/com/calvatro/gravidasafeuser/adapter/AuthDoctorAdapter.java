/*
 * Feeds a RecyclerView with one group of doctor rows, framed by a common header and footer.
 * setDoctors stores the list, and getChildren returns it for the only group. Each child row is
 * inflated from item_auth_doctor. bindChild casts the holder and the data, then bindDoctor fills
 * in the avatar, name, grade and hospital. Both child-creation hooks share one factory, so the
 * holder type always matches the cast in bindChild.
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
import com.calvatro.gravidasafeuser.common.model.DoctorInfo;
import com.calvatro.gravidasafeuser.viewholder.AuthDoctorViewHolder;

import java.util.List;

public class AuthDoctorAdapter extends BaseExpandableAdapter {

    /**
     * Stored by reference with no copy; null until setDoctors is called.
     */
    private List<DoctorInfo> doctors;

    public AuthDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindChild(ItemViewHolder holder, int group, int child, Object data) {
        // Casts rely on the holder coming from createAuthDoctorViewHolder and the data being a
        // DoctorInfo from doctors.
        bindDoctor((AuthDoctorViewHolder) holder, group, child, (DoctorInfo) data);
    }

    protected void bindDoctor(AuthDoctorViewHolder holder, int group, int child, DoctorInfo infoData) {
        // Null entries leave the row untouched.
        if (infoData != null) {
            // A null head image gives a null URI, which clears the avatar.
            holder.avatar.setImageURI(UriUtil.parseUriOrNull(infoData.getHeadImg()));
            holder.name.setText(infoData.getName());
            holder.grade.setText(infoData.getGradeName());
            holder.hospital.setText(infoData.getHospitalName());
            // The tag carries the DoctorInfo so a click handler on the row can recover which
            // doctor was tapped.
            holder.itemView.setTag(infoData);
        }
    }

    protected AuthDoctorViewHolder createAuthDoctorViewHolder(ViewGroup parent, int childType) {
        LayoutInflater inflater = getInflater();
        // The row is not attached here; the RecyclerView adds it when it lays out.
        View itemView = inflater.inflate(R.layout.item_auth_doctor, parent, false);

        return new AuthDoctorViewHolder(itemView);
    }

    public List<DoctorInfo> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<DoctorInfo> doctors) {
        this.doctors = doctors;
    }

    @Override
    public boolean isChecked() {
        // True when the doctor list is absent or has no entries.
        return ListUtils.isEmpty(this.doctors);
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
        // One group only; getChildren returns the same list for any index it is given.
        return 1;
    }

    @Override
    protected List<DoctorInfo> getChildren(int group) {
        return this.doctors;
    }

    @Override
    protected ItemViewHolder createChildHolder(ViewGroup parent, int childType) {
        return createAuthDoctorViewHolder(parent, childType);
    }

    @Override
    protected boolean hasHeader(int group) {
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int childType) {
        // Same factory as createChildHolder, so both creation paths produce AuthDoctorViewHolder.
        return createAuthDoctorViewHolder(parent, childType);
    }

    @Override
    protected boolean hasFooter(int group) {
        // The footer is present for the single group regardless of how many doctors there are.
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
