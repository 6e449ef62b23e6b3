/*
 * Shows a read-only list of doctors handed over by the launching intent under "ArgDoctorList".
 * initData reads that list, getAdapter wraps it once in DoctorAdapter, and each row binds the
 * doctor's avatar, name, grade, hospital and introduction through a recycled ViewHolder. Refresh
 * is switched off, so the rows shown are only the ones the intent carried.
 */
package com.calvatro.gravidasafeuser.service;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltenor.lykit.adapter.BaseListAdapter;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.DoctorInfo;
import com.calvatro.gravidasafeuser.common.ui.GSListActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 医生列表界面
 */
public class DoctorListUI extends GSListActivity {
    /**
     * Built on the first getAdapter call and returned unchanged by every later call.
     */
    private DoctorAdapter adapter;
    private List<DoctorInfo> doctors;

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Stays null when the extra is absent, and the adapter is then built with null data.
            doctors = (List<DoctorInfo>) getIntent().getSerializableExtra("ArgDoctorList");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (getListView() != null) {
            getListView().setBackgroundColor(Color.parseColor("#f3f3f3"));
        }
    }

    @Override
    protected BaseListAdapter getAdapter() {
        // The adapter receives the list reference held by doctors at this first call, so assigning
        // a new list to the field later does not reach the adapter.
        if (adapter == null) {
            adapter = new DoctorAdapter(getContext(), doctors);
        }
        return adapter;
    }

    /**
     * Left empty because canRefresh returns false for this screen.
     */
    @Override
    public void onRefresh(PtrFrameLayout frame) {

    }

    @Override
    protected boolean canRefresh() {
        return false;
    }

    private static class DoctorAdapter extends BaseListAdapter<DoctorInfo> {
        public DoctorAdapter(Context context, List<DoctorInfo> data) {
            super(context, data);
        }

        @Override
        public View getView(DoctorInfo t, int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getInflater().inflate(R.layout.item_doctor, parent, false);
                holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.grade = (TextView) convertView.findViewById(R.id.tv_grade);
                holder.hospital = (TextView) convertView.findViewById(R.id.tv_hospital);
                holder.intro = (TextView) convertView.findViewById(R.id.tv_intro);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            com.e.b.ab.a(getContext()).a(t.getHeadImg()).a(R.mipmap.icon_doctor).b(R.mipmap.icon_doctor).a().d().a(holder.avatar);
            // Every bound field is set again on each call, so a recycled row never keeps text from
            // the doctor it showed before.
            holder.name.setText(t.getName());
            holder.grade.setText(t.getGradeName());
            holder.hospital.setText(t.getHospitalName());
            holder.intro.setText(t.getIntroduce());
            return convertView;
        }
    }

    /**
     * Caches the five child views of one row; a row's tag holds it for as long as the row view
     * lives.
     */
    private static class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView grade;
        TextView hospital;
        TextView intro;
    }
}
